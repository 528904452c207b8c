/*
 * Shows a full-screen confirmation dialog for cancelling a ride and reports the user's choice to a
 * caller-supplied OnClick listener. The layout is inflated in onCreateView, the views are bound in
 * onViewCreated, and onResume fills the three labels with strings fetched from
 * Utility.getStringSharedPreferences under Label keys. setListener has to be called before ivClose
 * or btnYesCancel can be tapped, because OnClick calls the listener directly.
 */
package com.valnefen.customer.view.triprouting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

public class DialogCancelRide extends DialogFragment {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvCancelTripLBL)
    TextView tvCancelTripLBL;
    @BindView(R.id.tvReallyCancelTripLBL)
    TextView tvReallyCancelTripLBL;
    @BindView(R.id.btnYesCancel)
    Button btnYesCancel;
    @BindView(R.id.ivCloseRide)
    ImageView ivCloseRide;
    View view;
    OnClick listener;

    /**
     * Callback implemented by the host. setDismiss answers the close icon and setCancelRide
     * answers the confirm button.
     */
    public interface OnClick {
        void setDismiss();
        void setCancelRide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_cancel_ride,container,false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The texts are fetched again on every resume rather than once, so each return to the
        // foreground shows the current stored values.
        tvCancelTripLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_CANCEL_TRIP));
        tvReallyCancelTripLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_REALLY_YOU_WANT_CANCEL_TRIP));
        btnYesCancel.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_YES_CANCEL));
    }

    @butterknife.OnClick({R.id.ivClose, R.id.btnYesCancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                listener.setDismiss();
                break;
            case R.id.btnYesCancel:
                listener.setCancelRide();
                break;
        }
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }
}
