/*
 * Gives an AppCompatActivity shared helpers: a toolbar in R.id.toolbar whose left icon, right icon
 * and right text forward clicks to listener interfaces, fragment swapping in the R.id.framMain
 * container, a message dialog, a loading dialog, toasts and a no-network dialog. onCreate creates
 * a GPSTracker and fills the static appContext and appPrefrence from this activity, so those
 * statics point at whichever instance was created last. Activity results and permission results
 * are passed on to every fragment held by the support fragment manager. showRightIcon,
 * showRightText, hideMenuIcon and hideRightIcon read the toolbar field, so a method that looks the
 * toolbar up, such as setToolbar, must run first.
 */
package com.valnefen.customer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnefen.customer.R;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.ConfirmDialog;
import com.valnefen.customer.utils.GPSTracker;
import com.valnefen.customer.utils.Utility;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Holds the last toast shown so that showToast can cancel it before showing the next one.
     */
    public Toast toast;
    public Toolbar toolbar;
    public ImageView imgMenu, imgRight;
    public TextView tvTitle, tvRight;
    public GPSTracker gpsTracker;
    /**
     * Message dialog shown by showMsg; set back to null when its button is pressed.
     */
    public MessageDialog msgDialog;
    /**
     * Static, so it outlives this activity and is replaced on every onCreate.
     */
    public static Context appContext;
    public static AppPrefrence appPrefrence;
    /**
     * Created lazily by showLocationDialog and reused on later calls.
     */
    ConfirmDialog confirmDialog;
    /**
     * Request code for the location settings screen opened from showLocationDialog;
     * onActivityResult checks for it.
     */
    final int LOCATION_REQUEST = 2;
    public String temp_mobile_country_code = "";
    public String temp_mobile = "";
    /**
     * dialog is the loading spinner managed by showLoading and hideLoading; networkDialog is the
     * no-connection dialog that showNoConnectionDialog builds once.
     */
    Dialog dialog, networkDialog;
    /**
     * The click listeners installed by setToolbar call these callbacks without a null check, so
     * each one must be set before its view can be tapped.
     */
    OnLeftIconClick leftIconClick;
    OnRightIconClick rightIconClick;
    OnRightTextClick rightTextClick;
    /**
     * Expects the intent's "data" extra to hold a JSON object as text; a parse error is logged and
     * that broadcast goes no further.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, intent.getStringExtra("data"));
            Log.e(TAG, "Receiver: "+ intent.getStringExtra("data"));
            JSONObject serverBroadcast = null;
            try {
                serverBroadcast = new JSONObject(intent.getStringExtra("data"));
                updateUi(serverBroadcast);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Receiver Err: "+e.getLocalizedMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGpstracker();
        // Shared singleton preference helper, obtained with this activity as context.
        appPrefrence = AppPrefrence.getInstance(BaseActivity.this);
        appContext = BaseActivity.this;
    }

    /**
     * onCreate calls this; calling it again replaces the tracker with a new one bound to this
     * activity.
     */
    public void initGpstracker() {
        gpsTracker = new GPSTracker(BaseActivity.this);
    }

    /**
     * Clears focus first so the field no longer holds the cursor. Nothing happens when no view has
     * focus, and any exception is only printed.
     */
    public void hideKeyboard() {
        try {
            View view = BaseActivity.this.getCurrentFocus();
            if (view != null) {
                view.clearFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the given view's window token, so the view should be attached to a window.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Looks the toolbar views up again on each call and resets them: the menu icon is visible and
     * the right icon and right text are hidden. isMenu chooses the menu icon over the back arrow.
     * showRightIcon or showRightText can reveal the right items afterwards.
     */
    public void setToolbar(String title, boolean isMenu) {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tvTitle);

        tvTitle.setText(title);
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        tvRight = toolbar.findViewById(R.id.tvRight);
        imgRight = toolbar.findViewById(R.id.imgRight);
        imgMenu.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
        imgMenu.setImageResource(isMenu == true ? R.drawable.ic_menu : R.drawable.ic_back_arrow);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LEFTICON", "LEFTICON");
                leftIconClick.leftIconEvent();
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightIconClick.righticonEvent();
                Log.e("RIGHTICON", "RIGHTICON");
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightTextClick.rightTextEvent();
                Log.e("RIGHTTEXT", "RIGHTTEXT");
            }
        });
    }

    /**
     * Same as the two-argument version, except that the left icon's visibility is left as it was
     * unless hideMenu is true. INVISIBLE rather than GONE keeps the icon's space, so the title
     * does not shift.
     */
    public void setToolbar(String title, boolean isMenu, boolean hideMenu) {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        tvRight = toolbar.findViewById(R.id.tvRight);
        imgRight = toolbar.findViewById(R.id.imgRight);
        if (hideMenu) {
            imgMenu.setVisibility(View.INVISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
        imgMenu.setImageResource(isMenu == true ? R.drawable.ic_menu : R.drawable.ic_back_arrow);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LEFTICON", "LEFTICON");
                leftIconClick.leftIconEvent();
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightIconClick.righticonEvent();
                Log.e("RIGHTICON", "RIGHTICON");
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightTextClick.rightTextEvent();
                Log.e("RIGHTTEXT", "RIGHTTEXT");
            }
        });
    }

    public void setLeftIconListner(OnLeftIconClick onLeftIconListner) {
        this.leftIconClick = onLeftIconListner;
    }

    public interface OnLeftIconClick {
        public void leftIconEvent();
    }

    public void setRightIconListner(OnRightIconClick onRightIconListner) {
        this.rightIconClick = onRightIconListner;
    }

    public interface OnRightIconClick {
        public void righticonEvent();
    }

    public void setRightTextListner(OnRightTextClick onRightTextListner) {
        this.rightTextClick = onRightTextListner;
    }

    public interface OnRightTextClick {
        public void rightTextEvent();
    }

    // Common message dialog
    public void showMsg(String msg) {
        // Returns without opening a second dialog while one is on screen; a dialog that exists but
        // is not visible is replaced.
        if (msgDialog != null) {
            if (msgDialog.isVisible() == true) {
                return;
            } else {
                Log.e("MessageDialog", "Dialog visible");
            }
        } else {
            Log.e("MessageDialog", "Dialog null");
        }
        try {
            msgDialog = MessageDialog.getInstance();
            Bundle args = new Bundle();
            args.putString("tvMsgInfoText", msg);
            // The OK label comes from the "LBL_OK" preference string, falling back to "OK" when
            // that string is empty or absent.
            if (!TextUtils.isEmpty(Utility.getStringSharedPreferences(BaseActivity.this, "LBL_OK")))
                args.putString("okTxt", Utility.getStringSharedPreferences(BaseActivity.this, "LBL_OK"));
            else
                args.putString("okTxt", "OK");

            msgDialog.setArguments(args);
            msgDialog.show(getSupportFragmentManager(), "");
            // The listener is set after show. Whatever value the dialog passes, it is dismissed
            // and the field is cleared, so the next showMsg call does not find it visible.
            msgDialog.setListener(new MessageDialog.OnClick() {
                @Override
                public void set(boolean value) {
                    msgDialog.dismiss();
                    msgDialog = null;
                }
            });

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    //Glide image load
    public void loadImage(String url, ImageView imageView) {
        // Shows the placeholder while loading and on failure; Glide ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(url).apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into(imageView);
    }

    /**
     * Replaces the left icon's click listener, so call it after setToolbar, which would otherwise
     * overwrite it. A tap pops the whole back stack, then puts a new BaseFragment in framMain
     * without a back stack entry.
     */
    public void backToDashboard() {
        toolbar = findViewById(R.id.toolbar);
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBackStack();
                setFragment(new BaseFragment(), false);
            }
        });
    }

    /**
     * Transparent background with a white title and icon; resetToolbar restores a white background
     * with a black title and icon.
     */
    public void invertToolbar() {
        toolbar = findViewById(R.id.toolbar);
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        toolbar.setBackgroundResource(R.color.transparent);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        imgMenu.setColorFilter(getResources().getColor(R.color.white));
    }

    public void resetToolbar() {
        toolbar = findViewById(R.id.toolbar);
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        toolbar.setBackgroundResource(R.color.white);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        imgMenu.setColorFilter(getResources().getColor(R.color.black));
    }

    /**
     * Also refreshes the toolbar field that the show and hide helpers below rely on.
     */
    public void hideToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Uses the toolbar field from an earlier lookup.
     */
    public void showRightIcon() {
        imgRight = toolbar.findViewById(R.id.imgRight);
        imgRight.setVisibility(View.VISIBLE);
    }

    public void showRightText() {
        tvRight = toolbar.findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void hideMenuIcon() {
        imgMenu = toolbar.findViewById(R.id.imgMenu);
        imgMenu.setVisibility(View.GONE);
    }

    public void hideRightIcon() {
        imgRight = toolbar.findViewById(R.id.imgRight);
        imgRight.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever is in framMain; with addToBackStack, Back restores the previous fragment.
     * commit() throws IllegalStateException if called after the activity has saved its state.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack("");
        }
        transaction.replace(R.id.framMain, fragment);
        transaction.commit();

    }

    /**
     * With isClear, the top back stack entry is popped before the new transaction. Both actions
     * are queued on the fragment manager, so the pop runs first. commitAllowingStateLoss lets this
     * run after state is saved, but the change is lost if the activity is then recreated.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack, boolean isClear) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isClear)
            fragmentManager.popBackStack();
        if (addToBackStack) {
            transaction.addToBackStack("");
        }

        transaction.replace(R.id.framMain, fragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Like the three-argument version. With sendData, the fragment gets a new Bundle holding only
     * this pair, which replaces any arguments set earlier. For example, key "id" and value "7" let
     * the fragment read getArguments().getString("id") as "7".
     */
    public void setFragment(Fragment fragment, boolean addToBackStack, boolean removeBackStack, boolean sendData, String key, String value) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (removeBackStack && fragmentManager != null)
            fragmentManager.popBackStack();
        if (addToBackStack && fragmentManager != null) {
            transaction.addToBackStack("");
        }
        if (sendData) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            fragment.setArguments(bundle);
        }
        transaction.replace(R.id.framMain, fragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * add keeps the current fragment alive in framMain underneath the new one, unlike replace; the
     * back stack entry, if any, has a null name.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean removeBackStack) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (removeBackStack)
            fragmentManager.popBackStack();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.add(R.id.framMain, fragment);
        transaction.commit();
    }

    /**
     * Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack entry.
     */
    public void clearBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Reuses one dialog and returns early while it is visible, so repeated calls do not stack
     * dialogs. Confirming opens the system location settings for a result, which returns to
     * onActivityResult with LOCATION_REQUEST.
     */
    protected void showLocationDialog() {
        Log.e(TAG, "showLocationDialog: " + appPrefrence.getStatus());
        if (this.confirmDialog == null) {
            this.confirmDialog = new ConfirmDialog();
        }

        if (this.confirmDialog.isVisible()) {
            Log.e(TAG, "showLocationDialog: " + this.confirmDialog.isVisible());
            return;
        }

        this.confirmDialog.setListener((boolean confirm) -> {
            if (confirm) {
                Intent intentS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intentS, LOCATION_REQUEST);
                this.confirmDialog.dismiss();
            } else {
                this.confirmDialog.dismiss();
            }
        });
        this.confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Reports whether mobile data or Wi-Fi is connected or connecting, and shows the no-connection
     * dialog as a side effect when neither is.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        // CONNECTING counts as online, so a connection
        // that is still coming up reports true.
        // A type the device lacks (no mobile radio on a Wi-Fi-only tablet) has no network info.
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Example: mobile DISCONNECTED with Wi-Fi CONNECTING gives true. Mobile null with Wi-Fi
        // DISCONNECTED gives false and brings up the dialog below.
        if (mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED || mobile.getState() == NetworkInfo.State.CONNECTING) || wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING || wifi.getState() == NetworkInfo.State.CONNECTED)) {

            connected = true;

        } else if (mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED || wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED) {

            connected = false;
        }
        if (!connected) {
            showNoConnectionDialog();
        }
        return connected;
    }

    // All Method of display a network is not available dialog
    private void showNoConnectionDialog() {
        // Built once and reused. Its OK button only dismisses it, and show is skipped while it is
        // already up.
        if (networkDialog == null) {
            networkDialog = new Dialog(this, R.style.MaterialDialogSheet);
            networkDialog.setContentView(R.layout.dialog_message);
            networkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            networkDialog.getWindow().setGravity(Gravity.CENTER);
            networkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView dialogText = networkDialog.findViewById(R.id.txt_dialog_msg);
            TextView dialogOk = networkDialog.findViewById(R.id.txt_dialog_ok);
            dialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkDialog.dismiss();
                }
            });
        }

        if (!networkDialog.isShowing())
            networkDialog.show();
    }

    /**
     * Synchronized on this activity. When a spinner is already showing, it is dismissed, the field
     * is cleared and the method recurses once. The recursive call takes the first branch and shows
     * a fresh non-cancelable dialog. Exceptions are logged, not thrown.
     */
    public synchronized void showLoading() {
        try {
            if (dialog == null) {
                dialog = new Dialog(BaseActivity.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.progress_bar);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                if (null != dialog && !dialog.isShowing())
                    dialog.show();
            } else if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                showLoading();
            }
        } catch (Exception e) {
            Log.e("showLoading", "showLoading -  Exception - " + e.getLocalizedMessage());
        }
    }


    /**
     * Always clears the field, so the next showLoading builds a new dialog.
     */
    public void hideLoading() {
        try {
            if (null != dialog && dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        } catch (Exception e) {
            Log.e("showLoading", "hideLoading -  Exception - " + e.getLocalizedMessage());
        }
    }

    /**
     * Cancelling the previous toast stops rapid calls from queueing messages one after another.
     */
    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * True only when the GPS provider is enabled; network location is not considered.
     */
    public boolean isGps() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("subscribeToUpdates",
                "BaseActivity - onActivityResult=> requestCode - " + requestCode + " - resultCode -" + resultCode + " - data " + data);
        // getFragments returns only fragments added directly to this manager, so child fragments
        // get the result only if their parent forwards it.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            // The return from the settings screen that showLocationDialog opened.
            case LOCATION_REQUEST:
                isGps();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("subscribeToUpdates",
                "BaseActivity - onRequestPermissionsResult=> requestCode - " + requestCode + " - permissions -" + permissions + " - grantResults " + grantResults);
        // Each fragment held by the support fragment manager receives the result after the
        // superclass has dispatched it.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }



    private void updateUi(JSONObject msg) {

    }


    public void showWebView(String title, String url) {

    }

    public void stopService() {

    }

    public void fordwardActivityResultToFragment() {
        for (int i = getSupportFragmentManager().getBackStackEntryCount() - 1; i > 0; i--) {

        }

    }

    public void changeStatusbarColor(Context context, int colorId) {
        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Computes a SHA digest of each signing certificate of this app's package, Base64-encodes it
     * and logs one info line per signature. Any failure, such as an unknown package or algorithm,
     * is logged rather than thrown.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a line break to the encoded text.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }
}
