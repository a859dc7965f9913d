package com.elrifen.ezreceipts.comm;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app knows of one server: its host and the paths and client ids derived from it. The
 * server picker lists the servers created so far.
 */
public class ServerInfo {

    /**
     * The servers created so far, in creation order; ServerClient.create adds to it.
     */
    public static List<ServerClient> servers = new ArrayList<ServerClient>();

    private static final String CLIENT_ID = "ezreceipts-mobile";
    private static final String SECURE_CLIENT_ID = "ezreceipts-mobile-secure";

    protected final String host;

    protected ServerInfo(String host) {
        this.host = host;
    }

    /**
     * The name shown in the server picker: the host itself.
     */
    public String getName() {
        return host;
    }

    /**
     * Host with an optional port, no scheme, for example "localhost:8443".
     */
    public String getHost() {
        return host;
    }

    public String getServerName() {
        return host;
    }

    /**
     * The environment path between host and resource path; empty, so URLs are
     * "https://host/path".
     */
    public String getEnvPath() {
        return "";
    }

    /**
     * The path that service paths are appended to, without scheme or host; the same as the
     * environment path.
     */
    public String getClientPath() {
        return getEnvPath();
    }

    public String getServerUrl() {
        return "https://" + host;
    }

    public String getGovLoginBaseUrl() {
        return getServerUrl() + "/";
    }

    public String getClientId() {
        return CLIENT_ID;
    }

    public String getSecureClientId() {
        return SECURE_CLIENT_ID;
    }
}
