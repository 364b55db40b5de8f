/*
 * Stand-in for Firebase Realtime Database, which no registry serves: only the members that
 * MainActivity calls. It is the activation server, and it always refuses: every listener is
 * handed a snapshot that holds no activated device.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
