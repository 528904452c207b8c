/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks): the future result of a
 * stand-in call (the Places searches). Listeners are called on the main thread once it is done.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> onDone = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A failed task gives null here, unlike Play services, where getResult on a failed
            // task throws a RuntimeExecutionException holding the failure.
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.onFailure(exception);
                }
            }
        });
        return this;
    }

    /**
     * Runs the listener call on the main thread: now posted if done, else once done.
     */
    private void whenDone(Runnable call) {
        synchronized (lock) {
            if (!complete) {
                onDone.add(call);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(call);
    }

    void finish(TResult result, Exception exception) {
        List<Runnable> calls;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            calls = new ArrayList<>(onDone);
            onDone.clear();
            lock.notifyAll();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable call : calls) {
            main.post(call);
        }
    }

    /**
     * Blocks until done; used by Tasks.await.
     */
    void waitDone() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }
}
