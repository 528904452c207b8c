/*
 * Stand-in for the Facebook SDK's GraphRequest (com.facebook). The stand-in sign-in service's one
 * account is the JSON object in the Java system property "facebook.account" (see
 * login.LoginManager); a "me" request answers with that account's fields while the token is
 * still its own.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class GraphRequest {
    public static final String ACCOUNT_PROPERTY = "facebook.account";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * The "fields" parameter ("a,b,c.width(512)") picks the fields of the answer; without it the
     * answer has every field of the account.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers on the main thread.
     */
    public GraphRequestAsyncTask executeAsync() {
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
        return new GraphRequestAsyncTask();
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return new GraphResponse(null, "An active access token must be used to query information about the current user.");
        }
        JSONObject account;
        try {
            account = new JSONObject(System.getProperty(ACCOUNT_PROPERTY, "{}"));
        } catch (JSONException e) {
            return new GraphResponse(null, "Unreadable account: " + e.getMessage());
        }
        if (!accessToken.getUserId().equals(account.optString("id"))) {
            return new GraphResponse(null, "Error validating access token: the session is invalid.");
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            return new GraphResponse(account, null);
        }
        try {
            JSONObject answer = new JSONObject();
            for (String field : fieldNames(fields)) {
                if (account.has(field)) {
                    answer.put(field, account.get(field));
                } else if ("picture".equals(field)) {
                    // An account without a picture of its own shows the default silhouette.
                    answer.put(field, new JSONObject().put("data", new JSONObject().put("is_silhouette", true).put("url", "")));
                }
            }
            return new GraphResponse(answer, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }

    /**
     * The top-level field names of a fields list, without their modifiers: "id,picture.width(512)"
     * gives id and picture.
     */
    private static List<String> fieldNames(String fields) {
        List<String> names = new ArrayList<>();
        int depth = 0;
        StringBuilder name = new StringBuilder();
        boolean inName = true;
        for (char c : (fields + ",").toCharArray()) {
            if (c == '(' || c == '{') {
                depth++;
                inName = false;
            } else if (c == ')' || c == '}') {
                depth--;
            } else if (c == ',' && depth == 0) {
                if (name.length() > 0) {
                    names.add(name.toString().trim());
                }
                name.setLength(0);
                inName = true;
            } else if (c == '.') {
                inName = false;
            } else if (inName && depth == 0) {
                name.append(c);
            }
        }
        return names;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
