package com.valnefen.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's start command (mvn -q test -Dtest=StartApp). With the host's part from
 * RiderTestBase (backend replacement, BASE_URL setting, device location), it launches the
 * manifest's launcher activity, follows each activity the app starts until the screen settles, and
 * prints every screen's visible texts. Its name matches no surefire test pattern, so a plain
 * mvn test skips it.
 */
public class StartApp extends RiderTestBase {

    @Test
    public void start() {
        System.out.println("backend replacement: " + server.baseUrl());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Activity activity = launch(next);
            next = null;
            // A screen has settled when nothing new starts within a few seconds of the app's clock
            // (the splash waits three).
            for (int i = 0; i < 5 && next == null; i++) {
                settle();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                next = shadowOf(app).getNextStartedActivity();
            }
            print(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        dump(activity.getWindow().getDecorView(), " ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println(" -- dialog");
                dump(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + name(view) + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + " ");
        }
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
