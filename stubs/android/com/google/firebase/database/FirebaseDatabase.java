/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served and
 * whose servers this machine cannot reach. It is an in-memory tree shared by the process: writes
 * apply at once, and listeners hear of them on the main thread (see Query). Nothing is kept after
 * the process ends. A host may clear it with getInstance().getReference().setValue(null).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    /**
     * Unlike Firebase, which throws here until a default FirebaseApp is initialised, this stub
     * needs no app set-up before handing out the instance.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /**
     * path holds "/"-separated segments, e.g. "userdata/42".
     */
    public DatabaseReference getReference(String path) {
        // Segments are not checked for the characters Firebase forbids in paths, such as '.', '#',
        // '$', '[' or ']', where Firebase throws a DatabaseException.
        return new DatabaseReference(this, segments(path));
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    void write(DatabaseReference ref, Object value, final DatabaseReference.CompletionListener listener) {
        Object stored = Values.toStored(value);
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            root = Values.setAt(root, ref.path, 0, stored);
            for (Registration registration : registrations) {
                registration.update(root, events);
            }
        }
        if (listener != null) {
            final DatabaseReference written = new DatabaseReference(this, ref.path);
            // The completion listener runs as soon as the write is in this memory tree, not after
            // a server acknowledges it as in Firebase.
            events.add(() -> listener.onComplete(null, written));
        }
        post(events);
    }

    void update(DatabaseReference ref, Map<String, Object> children) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry<String, Object> child : children.entrySet()) {
                List<String> path = new ArrayList<>(ref.path);
                path.addAll(segments(child.getKey()));
                root = Values.setAt(root, path, 0, Values.toStored(child.getValue()));
            }
            for (Registration registration : registrations) {
                registration.update(root, events);
            }
        }
        post(events);
    }

    /**
     * Registers listener (a ValueEventListener or ChildEventListener) on query and raises its
     * first events. A single-value listener is called once and not kept.
     */
    void listen(Query query, Object listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            registration.attach(root, events);
            if (!once) {
                registrations.add(registration);
            }
        }
        post(events);
    }

    void unlisten(Query query, Object listener) {
        synchronized (lock) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration registration = it.next();
                if (registration.listener == listener && registration.query.sameAs(query)) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    private static void post(List<Runnable> events) {
        if (events.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable event : events) {
            main.post(event);
        }
    }

    /**
     * One listener on one query, with the result it was last told about. Events raised for it
     * are dropped if it is removed before they run (except the one call of a single-value
     * listener, which is never kept).
     */
    private final class Registration {
        final Query query;
        final Object listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void attach(Object root, List<Runnable> events) {
            last = query.select(root);
            if (listener instanceof ValueEventListener) {
                final DataSnapshot snapshot = new DataSnapshot(query.key(), last);
                events.add(() -> {
                    if (active || once) {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
            } else {
                childEvents(null, last, events);
            }
        }

        void update(Object root, List<Runnable> events) {
            Object next = query.select(root);
            if (Objects.equals(last, next)) {
                return;
            }
            Object previous = last;
            last = next;
            if (listener instanceof ValueEventListener) {
                final DataSnapshot snapshot = new DataSnapshot(query.key(), next);
                events.add(() -> {
                    if (active) {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
            } else {
                childEvents(previous, next, events);
            }
        }

        /**
         * Removed children first, then added and changed ones in key order.
         */
        private void childEvents(Object before, Object after, List<Runnable> events) {
            final ChildEventListener children = (ChildEventListener) listener;
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Values.newNode();
            Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Values.newNode();
            for (Map.Entry<?, ?> entry : old.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
                    events.add(() -> {
                        if (active) {
                            children.onChildRemoved(snapshot);
                        }
                    });
                }
            }
            // onChildMoved is never raised here, and previousChildName follows key order even for
            // a query ordered by a child, where Firebase uses that child's value.
            String previousKey = null;
            for (Map.Entry<?, ?> entry : now.entrySet()) {
                final String key = (String) entry.getKey();
                final DataSnapshot snapshot = new DataSnapshot(key, entry.getValue());
                final String previousChildName = previousKey;
                if (!old.containsKey(key)) {
                    events.add(() -> {
                        if (active) {
                            children.onChildAdded(snapshot, previousChildName);
                        }
                    });
                } else if (!Objects.equals(old.get(key), entry.getValue())) {
                    events.add(() -> {
                        if (active) {
                            children.onChildChanged(snapshot, previousChildName);
                        }
                    });
                }
                previousKey = key;
            }
        }
    }
}
