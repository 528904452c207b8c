/*
 * Stand-in for Google Play services' PendingResult (com.google.android.gms.common.api). The
 * stand-in APIs know their answer when they are called; the callback still gets it later on the
 * main thread, as with the real services.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Posts the result to the main looper.
     */
    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
