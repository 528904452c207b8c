/*
 * Shows a payment-done dialog with an OK button and a close icon, and can open the driver-rating
 * dialog on top of itself as a child fragment. OK is reported through the OnClicks listener, while
 * close first dismisses this dialog and then reports cancel. A rating submitted in the child
 * dialog is passed on through the separate OnClick listener's setBackCancel. Both listeners are
 * set through overloads of setListener and must be set before the calls that use them.
 */
package com.valnefen.customer.view.paymentrating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Utility;

public class DilogPaymentDone extends DialogFragment {
    View view;
    @BindView(R.id.tvPaymentDoneLBL)
    TextView tvPaymentDoneLBL;
    @BindView(R.id.tvPaymentDoneDesLBL)
    TextView tvPaymentDoneDesLBL;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.ivTickPaymentDone)
    ImageView ivTickPaymentDone;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    OnClick listener;
    OnClicks listeners;
    /**
     * Captured in setupDialog so the close handler can dismiss this dialog.
     */
    Dialog dialog;
    String driverpic, drivername;

    public DilogPaymentDone() {
    }

    public DilogPaymentDone(String driverpic, String drivername) {

        this.driverpic = driverpic;
        this.drivername = drivername;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_payment_done, container, false);


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        this.dialog = dialog;

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setLable();
    }

    private void setLable() {
        tvPaymentDoneLBL.setText(Utility.getStringSharedPreferences(getActivity(), "LBL_PAYMENT_DONE"));
        tvPaymentDoneDesLBL.setText(Utility.getStringSharedPreferences(getActivity(), "LBL_YOUR_PAYMENT_HAS_BEEN_SUCCESSFULLY_DONE"));
        btnOk.setText(Utility.getStringSharedPreferences(getActivity(), "LBL_OK"));
    }

    @butterknife.OnClick({R.id.btnOk, R.id.ivClose})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // OK does not dismiss the dialog here; that is left to the listener.
                listeners.ok();
                break;

            case R.id.ivClose:
                dialog.dismiss();
                listeners.cancel();
                break;
        }

    }

    public interface OnClick {

        public void setDismiss();

        public void setBackCancel(float rating, String edtYourFeedback);

    }

    /**
     * The overload is chosen by the argument's static type. Each overload fills its own field, so
     * one instance can hold both listeners.
     */
    public void setListener(DilogPaymentDone.OnClick listener) {
        this.listener = listener;
    }

    public void setListener(DilogPaymentDone.OnClicks listeners) {
        this.listeners = listeners;
    }

    public interface OnClicks {

        public void ok();

        public void cancel();

    }

    /**
     * The rating dialog is made non-cancelable, so back presses and outside taps do not close it;
     * only its close icon or submit does. It is shown through the child fragment manager, so this
     * dialog must be attached.
     */
    public void openDriverRatingDialog(String driverPic, String driverName) {
        DialogRatingDriver dialog = new DialogRatingDriver(driverPic, driverName);
        dialog.setCancelable(false);
        dialog.setListener(new DialogRatingDriver.OnClick() {

            @Override
            public void setDismissEvent() {
                // Here dialog is the local rating dialog, which shadows the field of the same
                // name, so this closes only the rating dialog.
                dialog.dismiss();
            }

            @Override
            public void setSubmitEvent(float rating, String edtYourFeedback) {
                dialog.dismiss();
                // The rating dialog is gone before the rating and feedback are forwarded.
                listener.setBackCancel(rating, edtYourFeedback);
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }


}
