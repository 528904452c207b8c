/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database): a
 * path in the in-memory tree shared by the process, written with setValue and updateChildren.
 */
package com.google.firebase.database;

import com.google.firebase.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, null);
    }

    /**
     * pathString may hold several "/"-separated segments; empty segments are skipped.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.segments(pathString));
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return key();
    }

    /**
     * Replaces the node with value: a Map, List, String, Boolean, number or an object (stored as
     * the map of its fields); null removes the node.
     */
    public Task<Void> setValue(Object value) {
        database.write(this, value, null);
        return new Task<>();
    }

    /**
     * The priority is accepted but not kept: nothing here orders by priority.
     */
    public Task<Void> setValue(Object value, Object priority) {
        return setValue(value);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(this, value, listener);
    }

    public void setValue(Object value, Object priority, CompletionListener listener) {
        setValue(value, listener);
    }

    /**
     * Writes each value at its path (a key or "/"-separated segments) below this node, as setValue
     * would there, and leaves the node's other children as they are; one change for listeners.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        database.update(this, update);
        return new Task<>();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    /**
     * Told on the main thread once a write is applied; error is then null.
     */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
