package com.elrifen.ezreceipts.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The server host is a setting: any host (with a port) names a run mode, anything else falls
 * back to the default mode, and one host gives one client.
 */
public class ServerClientTest {

    @Test
    public void hostWithPortIsARunModeAndBuildsTheServerUrl() {
        ServerClient client = ServerClient.create("127.0.0.1:8443");

        assertEquals("127.0.0.1:8443", client.getHost());
        assertEquals("https://127.0.0.1:8443", client.getServerUrl());
        assertSame(client, ServerClient.create("127.0.0.1:8443"));
        assertTrue(ServerInfo.servers.contains(client));
    }

    @Test
    public void valuesThatAreNoHostMatchNoRunModeAndGiveTheDefault() {
        assertNull(RunMode.find(null));
        assertNull(RunMode.find(""));
        assertNull(RunMode.find("https://example.org/path"));

        assertSame(ServerClient.create(RunMode.defaultMode().getValue()), ServerClient.create("not a host"));
    }
}
