/*
 * Stand-in for Google Play services' Tasks (com.google.android.gms.tasks): waiting for a Task off
 * the main thread.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {

    private Tasks() {
    }

    /**
     * Blocks the calling (background) thread until the task is done and gives its result.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        task.waitDone();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
