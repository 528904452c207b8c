/*
 * Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api). The
 * stand-in services run inside the app, so connect() succeeds at once.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;

    GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Connects at once and tells every registered ConnectionCallbacks (with no connection hint).
     */
    public void connect() {
        connected = true;
        for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Every stand-in API is available to every client, so the API token is only accepted.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /**
         * Accepted; the stand-in never fails to connect.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
