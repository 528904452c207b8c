/*
 * Stand-in for Firebase Realtime Database's GenericTypeIndicator (com.google.firebase.database):
 * subclassed as GenericTypeIndicator<SomeType>() {} so DataSnapshot.getValue knows the full
 * generic type to convert to.
 */
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    protected GenericTypeIndicator() {
    }

    Type type() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new DatabaseException("GenericTypeIndicator must be subclassed with its type argument");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
