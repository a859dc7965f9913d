// Stand-in for Google Play services' ConnectionResult (com.google.android.gms:play-services-base,
// served only by Google's Maven repository, not by Maven Central). Not the real library; only the
// constant the app reads.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
