/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database): the value
 * of one node of the in-memory tree at the moment an event was raised.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object stored;

    DataSnapshot(String key, Object stored) {
        this.key = key;
        this.stored = stored;
    }

    /**
     * The node's last path segment, null for the root.
     */
    public String getKey() {
        return key;
    }

    /**
     * The value as HashMap, ArrayList, String, Boolean, Long or Double; null when the node is
     * absent.
     */
    public Object getValue() {
        return Values.toPublic(stored);
    }

    /**
     * The value converted to valueType, e.g. a model class with a no-argument constructor whose
     * fields are named like the node's children; null when the node is absent.
     */
    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T value = (T) Values.convert(stored, valueType);
        return value;
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        @SuppressWarnings("unchecked")
        T value = (T) Values.convert(stored, typeIndicator.type());
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + Values.toPublic(stored) + " }";
    }
}
