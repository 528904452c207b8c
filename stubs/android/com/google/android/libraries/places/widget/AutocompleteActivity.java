/*
 * Stand-in for the Places SDK's AutocompleteActivity (com.google.android.libraries.places.widget).
 * The stand-in has no full-screen search; only the result code of a failed search remains.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
