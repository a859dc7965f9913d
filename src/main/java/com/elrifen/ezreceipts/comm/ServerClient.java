package com.elrifen.ezreceipts.comm;

import okhttp3.OkHttpClient;

/**
 * The client of one server. create returns the same instance for the same host, so callers may
 * compare clients by identity (the server picker marks the current one that way).
 */
public class ServerClient extends ServerInfo {

    // package-private: a test in this package may put its own client here (e.g. one that trusts a
    // local TLS certificate); every legacy request of this server then goes through it
    OkHttpClient okHttpClient;

    private ServerClient(String host) {
        super(host);
    }

    /**
     * The host is a RunMode value; an unknown or empty value gives the default mode's client.
     */
    public static synchronized ServerClient create(String host) {
        RunMode mode = RunMode.find(host);
        if (mode == null) {
            mode = RunMode.defaultMode();
        }
        for (ServerClient server : servers) {
            if (server.host.equals(mode.getValue())) {
                return server;
            }
        }
        ServerClient server = new ServerClient(mode.getValue());
        servers.add(server);
        return server;
    }

    /**
     * Built on first use and kept for this server.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
