/*
 * Stand-in for the Facebook SDK's CallbackManager (com.facebook). The stand-in sign-in opens no
 * screen, so no activity result is ever its own: login.LoginManager calls the registered
 * FacebookCallback directly on the main thread.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Returns whether the result belonged to a sign-in; with the stand-in it never does.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
