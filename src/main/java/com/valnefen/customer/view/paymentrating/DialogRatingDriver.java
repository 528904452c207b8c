/*
 * Shows a dialog with a driver's name and photo, a star rating bar and a feedback field, and
 * reports either a submitted rating or a tap on close to a listener set through setListener. The
 * window style is set in onCreate, and setupDialog makes the window transparent, full size and
 * centred. The layout is inflated in onCreateView, and only in onViewCreated are the views bound
 * and filled, with texts read from shared preferences by label key. The dialog never dismisses
 * itself; the listener has to.
 */
package com.valnefen.customer.view.paymentrating;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogRatingDriver extends DialogFragment {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    View view;
    @BindView(R.id.ivDriverProfilePhoto)
    CircleImageView ivDriverProfilePhoto;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverLBL)
    TextView tvDriverLBL;
    @BindView(R.id.tvRateUsLBL)
    TextView tvRateUsLBL;
    @BindView(R.id.ratingbarDriver)
    SimpleRatingBar ratingbarDriver;
    @BindView(R.id.edtYourFeedback)
    EditText edtYourFeedback;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    OnClick listener;
    String driverpic, drivername;

    public DialogRatingDriver() {
    }

    /**
     * Name and photo are held only in fields. With the no-argument constructor both stay null, so
     * the name shows empty and the photo takes the "nodata" path.
     */
    public DialogRatingDriver(String driverpic, String drivername) {
        this.driverpic = driverpic;
        this.drivername = drivername;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_rating_driver, container, false);


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // MATCH_PARENT on both axes lets the inflated layout, over a transparent window
        // background, draw all of the visible dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields stay null until this call, so every view access must come after it.
        ButterKnife.bind(this, view);

        tvDriverName.setText(drivername);
        // A null or empty photo path is swapped for the literal "nodata" before loading.
        if (TextUtils.isEmpty(driverpic)) {
            Utility.loadImageUser(getActivity(), "nodata", ivDriverProfilePhoto);
        } else {
            Utility.loadImageUser(getActivity(), driverpic, ivDriverProfilePhoto);

        }
        edtYourFeedback.setHint(Utility.getStringSharedPreferences(getContext(), Label.LBL_YOUR_FEEDBACK));
        setLabels();
    }

    private void setLabels() {

        tvRateUsLBL.setText(Utility.getStringSharedPreferences(getContext(), "LBL_RATE_US"));
        btnSubmit.setText(Utility.getStringSharedPreferences(getContext(), "LBL_SUBMIT"));
        tvDriverLBL.setText(Utility.getStringSharedPreferences(getContext(), "LBL_DRIVER"));
        edtYourFeedback.setHint(Utility.getStringSharedPreferences(getContext(), Label.LBL_YOUR_FEEDBACK));


    }

    @butterknife.OnClick({R.id.ivClose, R.id.btnSubmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The rating is passed as the bar's float value, and the feedback as whatever text
                // was typed, which may be empty.
                listener.setSubmitEvent(ratingbarDriver.getRating(), edtYourFeedback.getText().toString());
                break;

            case R.id.ivClose:
                listener.setDismissEvent();
                break;
        }

    }

    public interface OnClick {

        public void setSubmitEvent(float rating, String edtYourFeedback);

        public void setDismissEvent();

    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

}
