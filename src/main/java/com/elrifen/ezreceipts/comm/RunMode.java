package com.elrifen.ezreceipts.comm;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A server the app can run against. The value is the host (with an optional port) that
 * ServerClient.create receives; it comes from the stored "runModeValue" preference or from the
 * defaultRunMode resource, so a run can point the app at any host, this machine included.
 */
public final class RunMode {

    private static final String DEFAULT_HOST = "localhost";

    /**
     * Every mode looked up so far, in lookup order; a value is registered once.
     */
    private static final List<RunMode> modes = new ArrayList<RunMode>();

    private final String value;

    private RunMode(String value) {
        this.value = value;
    }

    /**
     * Returns the mode for the given host. Null, empty values and values that are no host
     * (whitespace, a scheme or a path) match no mode and give null.
     */
    public static synchronized RunMode find(String value) {
        if (TextUtils.isEmpty(value) || !value.matches("[A-Za-z0-9.\\-]+(:[0-9]{1,5})?")) {
            return null;
        }
        for (RunMode mode : modes) {
            if (mode.value.equalsIgnoreCase(value)) {
                return mode;
            }
        }
        RunMode mode = new RunMode(value);
        modes.add(mode);
        return mode;
    }

    /**
     * The mode used when neither the preference nor the resource names a host: this machine.
     */
    public static RunMode defaultMode() {
        return find(DEFAULT_HOST);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
