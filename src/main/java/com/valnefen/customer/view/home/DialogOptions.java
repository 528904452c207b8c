/*
 * A full-screen, transparent-backed dialog for a note to the driver, reporting through
 * OnClick.set(confirm, note) with labels read from stored strings. Closing reports confirm false
 * with the trimmed note, or an empty string. Confirm reports true with the trimmed note, but only
 * when the note is not blank; a blank note shows a toast and reports nothing. With no listener
 * set, neither button reports anything.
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

public class DialogOptions extends DialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvOptionsLBL)
    TextView tvOptionsLBL;
    @BindView(R.id.edtNoteToDriver)
    EditText edtNoteToDriver;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_options, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet);

    }

    /**
     * Makes the window fill the screen, centred, over a transparent background.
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

        // Texts come from stored strings keyed by Label constants or a literal key, not from
        // Android resources.
        tvOptionsLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_OPTION));
        edtNoteToDriver.setHint(Utility.getStringSharedPreferences(getContext(), Label.LBL_NOTE_TO_DRIVER));
        btnConfirm.setText(Utility.getStringSharedPreferences(getContext(), "LBL_CONFIRM"));

    }

    @butterknife.OnClick({R.id.ivClose, R.id.btnConfirm})
    public void OnClick(View view) {
        switch (view.getId()) {

            // Closing still hands back whatever note was typed, with confirm false; a blank note
            // is sent as an empty string.
            case R.id.ivClose:
                if (listner == null)
                    return;
                if(!TextUtils.isEmpty(edtNoteToDriver.getText().toString().trim())) {
                    listner.set(false,edtNoteToDriver.getText().toString().trim());
                }else {
                    listner.set(false,"");
                }
                break;

            case R.id.btnConfirm:
                // Unlike the close case, the blank check comes before the listener check, so a
                // blank note shows the toast even when no listener is set. For example, "   "
                // trims to "", the toast appears, and set is not called.
                if(TextUtils.isEmpty(edtNoteToDriver.getText().toString().trim())){
                    Toast.makeText(getActivity(), Utility.getStringSharedPreferences(getContext(), Label.LBL_PLEASE_ENTER_NOTE), Toast.LENGTH_SHORT).show();
                } else {
                    if (listner == null)
                        return;
                    if (!TextUtils.isEmpty(edtNoteToDriver.getText().toString().trim())) {
                        listner.set(true, edtNoteToDriver.getText().toString().trim());
                    } else {
                        listner.set(true, "");
                    }
                }
                break;
        }
    }


    /**
     * confirm is true only when the call comes from the Confirm button and false when it comes
     * from the close icon; note is always trimmed.
     */
    public interface OnClick {
        void set(boolean confirm, String note);
    }

    /**
     * Null until setListener is called; a null listener makes both buttons report nothing.
     */
    OnClick listner;

    public void setListener(OnClick listner) {
        this.listner = listner;
    }
}
