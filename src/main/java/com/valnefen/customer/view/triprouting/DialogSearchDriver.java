/*
 * Shows a full-screen dialog with an animated car image and two actions that it reports to a
 * caller-supplied OnClick listener. onCreate sets the style, setupDialog sizes the window,
 * onViewCreated binds the views and starts the repeating animation, and onResume fills the two
 * texts. A tap on llCancelTrip calls setNextScreen and a tap on btnCancel calls setCancel, so
 * setListener must run before either can be tapped.
 */
package com.valnefen.customer.view.triprouting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogSearchDriver extends DialogFragment {
    @BindView(R.id.tvConfirmingRideLBL)
    TextView tvConfirmingRideLBL;
    @BindView(R.id.ivCarRide)
    ImageView ivCarRide;
    @BindView(R.id.llCancelTrip)
    LinearLayout llCancelTrip;
    @BindView(R.id.ivCancelMap)
    CircleImageView ivCancelMap;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    View view;
    OnClick listener;
    private Animation rotation,zoomToFull,zoomToMed;
    String TripID;
    /**
     * Callback implemented by the host. Each method answers one of the two clickable views.
     */
    public interface OnClick {
        void setNextScreen();
        void setCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       view = inflater.inflate(R.layout.dialog_search_driver,container,false);
       return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the cancel dialog, setStyle must run here, before the dialog exists, for the style
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The window gets a transparent background and fills the screen both ways. No gravity is
        // set.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Because of the null check, the animation is loaded and started on ivCarRide only the
        // first time this fragment instance creates its view.
        if(rotation == null) {
            rotation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_image);
            // The animation repeats until it is cancelled or cleared.
            rotation.setRepeatCount(Animation.INFINITE);
            ivCarRide.startAnimation(rotation);
        }
    }

    @butterknife.OnClick({R.id.llCancelTrip,R.id.btnCancel})
    public void OnClick(View view) {
        // The llCancelTrip row maps to setNextScreen. Only btnCancel leads to setCancel.
        switch (view.getId()) {
            case R.id.llCancelTrip:
                listener.setNextScreen();
                break;
            case R.id.btnCancel:
                listener.setCancel();
                break;
        }
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button text is fetched with a literal key rather than a Label constant. Both texts
        // are fetched again on every resume.
        tvConfirmingRideLBL.setText(Utility.getStringSharedPreferences(getContext(),Label.LBL_WAITING_FOR_DRIVER));
        btnCancel.setText(Utility.getStringSharedPreferences(getContext(),"LBL_I_AM_GETTING_COLD_FEET"));
    }
}
