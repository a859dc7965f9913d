// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, served only by
// Google's Maven repository, not by Maven Central): keys, log lines and exceptions go to the local
// log and nowhere else. Not the real service; only the members that CrashReporter calls.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, "key " + key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        Log.d(TAG, "key " + key + "=" + value);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w(TAG, "recorded", throwable);
        }
    }
}
