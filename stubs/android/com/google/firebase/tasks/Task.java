/*
 * Stand-in for the Task type (com.google.firebase.tasks) that GeoFire 2.3.1 is compiled to expect
 * from DatabaseReference.setValue(value) and setValue(value, priority). The stand-in database
 * applies writes at once, so the task only stands for a write that is done.
 */
package com.google.firebase.tasks;

public final class Task<TResult> {

    public Task() {
    }
}
