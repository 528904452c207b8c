/*
 * A full-screen, transparent-backed dialog where the user types a promo code, with all labels read
 * from stored strings. Its buttons only report through the OnClick listener passed to setListener.
 * Close and Cancel call dismiss. Apply passes the trimmed code to apply, or shows a toast when the
 * code is blank. None of its methods calls the fragment's own dismiss, so closing is left to the
 * listener. While no listener is set, every button does nothing.
 */
package com.valnefen.customer.view.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

public class DialogAddPrmoCode extends DialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivPromoCode)
    ImageView ivPromoCode;
    @BindView(R.id.tvAddPromoCodeLBL)
    TextView tvAddPromoCodeLBL;
    @BindView(R.id.edtPromoCode)
    EditText edtPromoCode;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.btnApply)
    Button btnApply;

    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_add_promocode, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is in onCreate and not
        // in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet);

    }

    /**
     * Sizes the window to fill the screen in both directions, centred, over a transparent
     * background, so only the inflated layout is visible.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Texts come from stored strings keyed by Label constants or literal keys, not from
        // Android resources, so they show whatever was saved under those keys.
        tvAddPromoCodeLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_ADD_PROMO_CODE));
        edtPromoCode.setHint(Utility.getStringSharedPreferences(getContext(), Label.LBL_ENTER_PROMO_CODE));
        tvCancel.setText(Utility.getStringSharedPreferences(getContext(), "LBL_CANCEL"));
        btnApply.setText(Utility.getStringSharedPreferences(getContext(), "LBL_APPLY"));
    }

    /**
     * One handler serves all three buttons and picks the action by view id. Each case checks the
     * listener first, so a click before setListener does nothing at all, not even the empty-code
     * toast.
     */
    @butterknife.OnClick({R.id.ivClose, R.id.tvCancel, R.id.btnApply})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                if (listner == null)
                    return;
                listner.dismiss();
                break;

            case R.id.tvCancel:
                if (listner == null)
                    return;
                listner.dismiss();
                break;

            case R.id.btnApply:
                if (listner == null)
                    return;
                // The text is trimmed, so a code of only spaces counts as empty. apply receives
                // the same trimmed text, for example "  SAVE10 " arrives as "SAVE10".
                if (TextUtils.isEmpty(edtPromoCode.getText().toString().trim())) {
                    Toast.makeText(getActivity(), Utility.getStringSharedPreferences(getContext(), Label.MSG_PLEASE_ENTER_COUPON_CODE), Toast.LENGTH_SHORT).show();
                } else {
                    listner.apply(edtPromoCode.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * apply only ever receives a non-empty, trimmed code. dismiss is called for both the close
     * icon and Cancel, so the listener cannot tell them apart.
     */
    public interface OnClick {
        void apply(String code);

        void dismiss();
    }

    /**
     * Null until setListener is called; OnClick checks it before any action.
     */
    OnClick listner;

    public void setListener(OnClick listner) {
        this.listner = listner;
    }
}
