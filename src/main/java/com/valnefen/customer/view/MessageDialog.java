package com.valnefen.customer.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;

/**
 * Message box with one OK button, shown by BaseActivity.showMsg. The arguments carry the message
 * ("tvMsgInfoText") and the button label ("okTxt"). OK reports true through the listener, which
 * dismisses the dialog; without a listener OK dismisses it directly.
 */
public class MessageDialog extends DialogFragment {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvMsgInfo)
    TextView tvMsgInfo;
    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.btOk)
    Button btOk;

    OnClick listner;

    public static MessageDialog getInstance() {
        return new MessageDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_yes_no, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A message needs only the info line and the OK button.
        tvMsg.setVisibility(View.GONE);
        btCancel.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null) {
            tvMsgInfo.setText(args.getString("tvMsgInfoText", ""));
            btOk.setText(args.getString("okTxt", "OK"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, wrapped height, centred, like the app's other message dialogs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
    }

    @butterknife.OnClick({R.id.btCancel, R.id.btOk})
    public void OnClick(View view) {
        boolean value = view.getId() == R.id.btOk;
        if (listner != null) {
            listner.set(value);
        } else {
            dismiss();
        }
    }

    /**
     * value is true for OK and false for Cancel (hidden for a message).
     */
    public interface OnClick {
        void set(boolean value);
    }

    public void setListener(OnClick listner) {
        this.listner = listner;
    }
}
