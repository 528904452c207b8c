/*
 * Shared base for fragments hosted in a BaseActivity. onAttach stores the host and its
 * preferences, and must run before the loading, toast, connectivity and GPS helpers, which forward
 * to that host. It also hides the soft keyboard and checks and requests location permissions,
 * whose result is logged in onRequestPermissionsResult. setDialog shows a yes/no dialog kept in
 * one static field, so each call replaces any dialog already open.
 */
package com.valnefen.customer.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.emergency_contact.EmergencyContactsList;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    String TAG = "BaseFragment";
    /**
     * Set only when the host is a SplashActivity; otherwise it stays null.
     */
    public SplashActivity main;
    /**
     * Host that loading, connectivity and GPS calls forward to; it is null before onAttach and
     * when the host is not a BaseActivity.
     */
    public BaseActivity base;
    /**
     * Static, so one dialog is shared by every caller; setDialog dismisses the current one before
     * building the next.
     */
    public static Dialog dialog1;



    /**
     * Request code sent by chkPermission and matched in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SplashActivity) {
            main = (SplashActivity) context;
        }
        if (context instanceof BaseActivity) {
            base = (BaseActivity) context;
        }
        // The cast requires the host to be a BaseActivity; its preferences object is shared with
        // the fragment.
        appPrefrence = ((BaseActivity) context).appPrefrence;
    }

    public AppPrefrence appPrefrence;


    public void hideKeyboard() {
        try {
            // Acts only when a view has focus; focus is cleared first, and any exception is
            // printed and swallowed.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
                InputMethodManager inputManager1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly;
                // hideKeyboardForcefully passes 0 to hide it in every case.
                inputManager1.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void hideKeyboardForcefully() {

        Log.e("hideKeyboardForcefully", "hideKeyboardForcefully");
        // Unlike hideKeyboard, it keeps focus and does not catch exceptions.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public void showLoading() {
        base.showLoading();
    }

    public void hideLoading() {
        base.hideLoading();
    }

    public void showToast(String message) {

        // Skipped when the fragment is detached and getActivity returns null.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }

    public void clerTrips() {

    }


    public boolean isOnline() {
        return base.isOnline();
    }

    public boolean isGps() {
        return base.isGps();
    }

    /**
     * Returns true only when both coarse and fine location are granted. Otherwise it requests just
     * the missing ones and returns false, and the answer arrives later in
     * onRequestPermissionsResult. For example, with coarse granted and fine not, only FINE is
     * requested.
     */
    public boolean chkPermission() {
        boolean isPermission;
        List<String> permissionsNeeded = new ArrayList<String>();
        String[] permissionsRequired = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


        for (int i = 0; i < permissionsRequired.length; i++) {
            String perm = permissionsRequired[i];
            if (ContextCompat.checkSelfPermission(getContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(perm);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), LOCATION_PERMISSION);
            isPermission = false;
        } else {
            isPermission = true;
        }
        return isPermission;
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case LOCATION_PERMISSION:
                Log.e(TAG, "onRequestPermissionsResult: " + "LOCATION_PERMISSION");
                // The result arrays are empty when the request was cancelled, so nothing is
                // logged.
                if (grantResults.length > 0) {

                    String permissionsDenied = "";
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                            // Builds a newline-separated list of denied names and logs it after
                            // each addition, so the last log line holds all of them.
                            permissionsDenied += "\n" + permissions[i];
                            Log.e(TAG, permissionsDenied);
                        }

                    }

                }
                break;
        }
    }

    public ArrayList<EmergencyContactsList> alcontactlist;

    /**
     * On each call, replaces alcontactlist with a new list holding one fixed contact and returns
     * it.
     */
    public ArrayList<EmergencyContactsList> getList() {
        alcontactlist = new ArrayList<EmergencyContactsList>();
        EmergencyContactsList listviewdata = new EmergencyContactsList(1, "Max", "1234569870", "+91", true);

        alcontactlist.add(listviewdata);


        return alcontactlist;
    }

    public interface DialogListener2 {
        void setOnYesClick();

        void setOnNoClick();
    }

    public static void setDialog(Context context, String message, String yesText, String noText, final DialogListener2 dialogListener) {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        dialog1 = new Dialog(context);
        // Not cancelable, so back presses and outside taps do not close it; the user must pick a
        // button.
        dialog1.setCancelable(false);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_message_yes_no);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtTitle = dialog1.findViewById(R.id.txt_dialog_msg);
        TextView txtYes = dialog1.findViewById(R.id.txt_dialog_yes);
        TextView txtNo = dialog1.findViewById(R.id.txt_dialog_no);

        txtTitle.setText(message);
        txtYes.setText(yesText);
        txtNo.setText(noText);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog first and then notify the listener, which may be
                // null.
                dialog1.dismiss();
                if (dialogListener != null) {
                    dialogListener.setOnYesClick();

                }
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                if (dialogListener != null) {
                    dialogListener.setOnNoClick();

                }
            }
        });

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width, content height, centered, with the DialogAnimation window style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        // The cast requires an AppCompatActivity context; showing is skipped while that activity
        // is finishing, so no window is added to a closing screen.
        if (!((AppCompatActivity) context).isFinishing()) {
            //show dialog
            dialog1.show();
        }
    }
}
