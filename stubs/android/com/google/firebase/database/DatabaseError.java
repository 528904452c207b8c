/*
 * Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database). The
 * in-memory stand-in has no server to fail, so errors only come from GeoFire wrapping its own
 * exceptions.
 */
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;
    private final Throwable cause;

    private DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError("An error occurred: " + e.getMessage(), e);
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
