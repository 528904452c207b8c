package com.valnefen.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and settings store (login state, customer details, language, backend address). It uses
 * its own preferences file, not Utility's, so clear() on logout leaves the downloaded labels in
 * place. The file handle is static: getInstance sets it, and an instance made with the no-arg
 * constructor reads the same file.
 */
public class AppPrefrence {

    private static final String PREFERENCE = "AppPrefrence";
    private static SharedPreferences preferences;

    public AppPrefrence() {
    }

    /**
     * A null context keeps the file set by an earlier call.
     */
    public static AppPrefrence getInstance(Context context) {
        if (context != null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        }
        return new AppPrefrence();
    }

    /**
     * A missing key reads as "".
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Removes every key in this file. Callers put back the keys they keep across logout.
     */
    public void clear() {
        preferences.edit().clear().commit();
    }

    public String getLanguageId() {
        return getString(ConstantStore.LANGUAGE_ID);
    }

    public String getStatus() {
        return getString(ConstantStore.STATUS);
    }
}
