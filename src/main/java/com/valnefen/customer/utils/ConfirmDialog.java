package com.valnefen.customer.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Yes/no question that location (GPS) is off and the settings screen can turn it on. Yes reports
 * true and No reports false through the listener; the listener dismisses the dialog.
 */
public class ConfirmDialog extends DialogFragment {

    OnClick listner;

    public ConfirmDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setTitle(label(context, "LBL_GPS_IS_SETTINGS", "GPS settings"))
                .setMessage(label(context, "MSG_GPS_IS_NOT_ENABLED_DO_YOU_WANT_TO_GO_TO_SETTINGS_MENU", "GPS is not enabled. Do you want to go to the settings menu?"))
                .setPositiveButton(label(context, "LBL_YES", "Yes"), (dialog, which) -> {
                    if (listner != null) listner.set(true);
                })
                .setNegativeButton(label(context, "LBL_NO", "No"), (dialog, which) -> {
                    if (listner != null) listner.set(false);
                })
                .create();
    }

    /**
     * The downloaded label for key, or fallback while labels are not loaded.
     */
    private static String label(Context context, String key, String fallback) {
        String text = Utility.getStringSharedPreferences(context, key);
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    public interface OnClick {
        void set(boolean confirm);
    }

    public void setListener(OnClick listner) {
        this.listner = listner;
    }
}
