// Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms:play-services-base,
// served only by Google's Maven repository, not by Maven Central). Not the real library: a build or
// test machine has no Play services, so it always reports them missing and offers no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public PendingIntent getErrorResolutionPendingIntent(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
