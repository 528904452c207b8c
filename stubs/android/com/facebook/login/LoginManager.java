/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.login), a sign-in service whose
 * servers this machine cannot reach. It signs in the account set on it: the Java system property
 * "facebook.account", a JSON object such as
 *   {"id":"10001","first_name":"Ana","last_name":"Lim","email":"ana@example.com"}
 * (read when sign-in starts). With no account set the sign-in is cancelled; an unreadable one or
 * one without "id" is an error. The outcome reaches the last registered FacebookCallback on the
 * main thread; no activity is started.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * A later registration replaces the earlier one, whichever CallbackManager it comes with.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * The permissions are granted as asked. The callback may be registered after this call: it
     * is looked up when the outcome is delivered.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String account = System.getProperty(GraphRequest.ACCOUNT_PROPERTY);
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> current = callback;
            if (current == null) {
                return;
            }
            if (account == null || account.trim().isEmpty()) {
                current.onCancel();
                return;
            }
            String id;
            try {
                id = new JSONObject(account).optString("id");
            } catch (JSONException e) {
                current.onError(new FacebookException("Unreadable account: " + e.getMessage()));
                return;
            }
            if (id.isEmpty()) {
                current.onError(new FacebookException("The account has no id"));
                return;
            }
            AccessToken token = new AccessToken(id);
            AccessToken.setCurrentAccessToken(token);
            current.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
