/*
 * Shows the "ride scheduled" confirmation screen, with its label text read from shared preferences
 * by key. onCreateView inflates the layout and stores the root in view. onViewCreated then runs
 * initView, which finds the children in that stored root, registers this fragment as the click
 * listener and fills the text through setLabel. Tapping either the close icon or the "got it" text
 * clears the back stack, removes the fragment in framMain, and installs a fresh HomeFragment
 * through base.
 */
package com.valnefen.customer.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

public class RideScheduleLaterFragment extends BaseFragment implements View.OnClickListener {


    private ImageView imgClose, imgTick;
    private TextView txtGotIt, txtRideScheduleDescription, txtLblRideScheduled;
    /**
     * Root from onCreateView; initView reads children from it, so initView must run after
     * onCreateView has assigned it.
     */
    View view;

    public RideScheduleLaterFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ride_schedule_later, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    /*Initialization View*/
    private void initView() {
        imgClose = view.findViewById(R.id.img_close);
        imgTick = view.findViewById(R.id.img_tick);
        txtLblRideScheduled = view.findViewById(R.id.txt_lbl_ride_scheduled);
        txtRideScheduleDescription = view.findViewById(R.id.txt_ride_schedule_description);
        txtGotIt = view.findViewById(R.id.txt_got_it);
        imgClose.setOnClickListener(this);
        txtGotIt.setOnClickListener(this);
        setLabel();
    }

    private void setLabel() {
        // Each text is fetched by key from shared preferences, so what appears depends on what was
        // stored under these keys.
        txtLblRideScheduled.setText(Utility.getStringSharedPreferences(base, "LBL_RIDE_SCHEDULED"));
        txtRideScheduleDescription.setText(Utility.getStringSharedPreferences(base, "LBL_YOUR_RIDE_HAS_BEEN_SCHEDULED_DRIVER_DETAILS_WILL_BE_SHARED_FEW_MIN_BEFORE_YOUR_PICKUP_TIME"));
        txtGotIt.setText(Utility.getStringSharedPreferences(base, "LBL_GOT_IT"));
    }


    /*Onclick Event*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            // Falls through from img_close, so both controls take the same exit path.
            case R.id.txt_got_it:
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // A null name with the inclusive flag pops every back-stack entry, so Back cannot
                // return to this screen afterwards.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Removes whichever fragment currently occupies framMain before HomeFragment is
                // installed.
                fragmentManager
                        .beginTransaction()
                        .remove(getFragmentManager().findFragmentById(R.id.framMain))
                        .commit();
                base.setFragment(new HomeFragment(), false, false);
                break;


        }
    }
}
