/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase), whose servers this machine cannot
 * reach. The stand-in database and messaging need no set-up, so initialising only hands out the
 * one app instance.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
