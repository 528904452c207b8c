/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook), a sign-in service whose servers this
 * machine cannot reach. The stand-in sign-in (login.LoginManager) needs no set-up.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
