/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the activation server refuses,
 * so a listener gets at once a snapshot with no children, that is, no activated device.
 */
package com.google.firebase.database;

public class DatabaseReference {
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot());
        return listener;
    }
}
