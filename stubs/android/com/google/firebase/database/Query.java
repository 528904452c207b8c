/*
 * Stand-in for Firebase Realtime Database's Query (com.google.firebase.database): a node of the
 * in-memory tree, optionally narrowed to the children whose child orderByChild holds a string
 * between startAt and endAt (as GeoFire's geohash queries ask). Listeners are called on the main
 * thread: value listeners on attach and whenever the result changes, child listeners with each
 * child on attach and with each child added, changed or removed later.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderByChild;
    final String startAt;
    final String endAt;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, String startAt, String endAt) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, startAt, endAt);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderByChild, value, endAt);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderByChild, startAt, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    /**
     * Called once, with the current result.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(this, listener);
    }

    /**
     * The key of the node this query reads, null for the root.
     */
    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path) && Objects.equals(orderByChild, other.orderByChild)
                && Objects.equals(startAt, other.startAt) && Objects.equals(endAt, other.endAt);
    }

    /**
     * This query's result in the stored tree root.
     */
    Object select(Object root) {
        Object node = Values.getAt(root, path);
        if (orderByChild == null || !(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> selected = Values.newNode();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            Object orderValue = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderByChild) : null;
            if (startAt == null && endAt == null
                    || orderValue instanceof String
                    && (startAt == null || startAt.compareTo((String) orderValue) <= 0)
                    && (endAt == null || endAt.compareTo((String) orderValue) >= 0)) {
                selected.put((String) child.getKey(), child.getValue());
            }
        }
        return selected.isEmpty() ? null : selected;
    }
}
