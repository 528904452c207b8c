/*
 * Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents): app-event analytics,
 * which the stand-in does not collect.
 */
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
