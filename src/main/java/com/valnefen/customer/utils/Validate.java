package com.valnefen.customer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Input and connectivity checks shared by the screens.
 */
public class Validate {

    /**
     * True for a non-null value that is not blank once trimmed, so " " counts as empty.
     */
    public static boolean isNotNull(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * True when the whole value is an e-mail address (name@domain.tld).
     */
    public static boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the active network is connected. Unlike BaseActivity.isOnline it shows no dialog,
     * and it asks for the active network rather than a fixed type, so a device without a mobile
     * radio is fine.
     */
    public static boolean internetConnectionCheckingTwo(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        }
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
