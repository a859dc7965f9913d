// Stand-in for Firebase Cloud Messaging's push message (com.google.firebase:firebase-messaging, served only by
// Google's Maven repository): the key/value data of one message, which is all the app reads.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
