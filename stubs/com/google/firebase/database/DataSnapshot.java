/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a snapshot of the activation
 * server's answer, which never holds an activated device.
 */
package com.google.firebase.database;

import java.util.Collections;

public class DataSnapshot {
    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
