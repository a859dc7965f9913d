// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, served only by
// Google's Maven repository). Not the real library: a build or test machine has no Play services,
// so no push token can be had; getToken hands out a failed task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return new Task<String>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public String getResult() {
                return null;
            }

            @Override
            public Exception getException() {
                return new IllegalStateException("Firebase Messaging is not available");
            }
        };
    }
}
