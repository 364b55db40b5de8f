/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the error type that
 * ValueEventListener.onCancelled names.
 */
package com.google.firebase.database;

public class DatabaseError {
}
