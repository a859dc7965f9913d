package com.elrifen.ezreceipts.comm;

import android.content.Context;
import android.preference.PreferenceManager;

import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;

/**
 * Points the app at a server on this machine, the way a run does: the stored "runModeValue"
 * preference names the host, and that host's ServerClient gets a client that trusts the given
 * certificates (Retrofit's client is built from it through DateFormatter.newHttpClientBuilder).
 * Call it before the Application's onCreate, which builds the Retrofit client.
 */
public final class LocalServer {

    private LocalServer() {
    }

    public static void use(Context context, String host, HandshakeCertificates trusted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("runModeValue", host).commit();
        ServerClient.create(host).okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager())
                .build();
    }
}
