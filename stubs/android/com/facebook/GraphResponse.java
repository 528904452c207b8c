/*
 * Stand-in for the Facebook SDK's GraphResponse (com.facebook): the answer to a GraphRequest.
 */
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    /**
     * null when the request failed.
     */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return error != null ? "{GraphResponse error: " + error + "}" : "{GraphResponse: " + jsonObject + "}";
    }
}
