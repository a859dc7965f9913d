// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, served only by
// Google's Maven repository). Not the real library: no push message ever reaches a build or test machine, so
// nothing calls onMessageReceived but the app's own code or a test.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each push message; the app's service overrides it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
