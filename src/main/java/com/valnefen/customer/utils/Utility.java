/*
 * Static helpers that read and write string, int and boolean values in one private
 * SharedPreferences file named by PREFERENCE, load a user image with Picasso, switch the resource
 * locale, and check the API level and runtime permissions. The string and int setters skip the
 * write when the context is null. The boolean setter, the drawable setter and the int and boolean
 * getters use the context directly. Every setter except removal also stores the passed context in
 * appContext.
 */
package com.valnefen.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valnefen.customer.R;

import java.util.Locale;

public class Utility {

    /**
     * Last context passed to one of the setters; each such call overwrites it.
     */
    public static Context appContext;
    static Locale myLocale;
    private static String PREFERENCE;

    public static void setStringSharedPreference(Context context, String key, String value) {
        if (null != context) {
            appContext = context;
            SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            // commit blocks the calling thread until the value is written to storage.
            editor.commit();
        }

    }

    /**
     * Returns the empty string both for a null context and for a key never stored, so the result
     * alone cannot tell these cases apart.
     */
    public static String getStringSharedPreferences(Context context, String key) {
        if (null != context)
            return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getString(key, "");
        return "";
    }

    public static void removeStringSharedPreferences(Context context, String key) {
        if (null != context) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
            editor.remove(key);
            editor.commit();
        }

    }

    /**
     * The same user placeholder drawable shows while the image loads and when the load fails;
     * Picasso fills imageView asynchronously.
     */
    public static void loadImageUser(Context context, String url, ImageView imageView) {
        Picasso.get().load(url).placeholder(R.drawable.ic_user_place).error(R.drawable.ic_user_place).into(imageView);
    }

    public static void setIntegerSharedPreference(Context context, String key, int value) {
        if (null != context) {
            appContext = context;
            SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.commit();
        }

    }
    /**
     * Same write as setIntegerSharedPreference, storing a drawable resource id as an int, but
     * without the null-context guard.
     */
    public static void setDrawableSharedPreference(Context context, String key, int value) {

        appContext = context;
        SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();

    }

    /**
     * Yields 0 when the key is absent.
     */
    public static int getIntegerSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getInt(key, 0);
    }


    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        appContext = context;
        SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Yields false when the key is absent.
     */
    public static boolean getSharedPreferencesBoolean(Context context, String key) {
        return (context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getBoolean(key, false));
    }


    /**
     * Removes every key in the preference file, not only the keys one caller wrote.
     */
    public static void clearPreference(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }


    /**
     * Changes the locale of the given context's Resources in place, so strings loaded from them
     * afterwards use that language. For example, "ar" becomes new Locale("ar"), which is also kept
     * in myLocale.
     */
    public static void setLocale(String language, Context context) {

        myLocale = new Locale(language);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;

        res.updateConfiguration(conf, dm);

    }

    /**
     * True on API level 23 (Marshmallow) and above.
     */
    public static boolean checkIsMarshMallow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else return false;

    }

    /**
     * Returns true as soon as one permission in the array is not granted, and false when all are
     * granted or the array is empty.
     */
    public static boolean isPermissionNotGranted(Context activity, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {

            if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

}
