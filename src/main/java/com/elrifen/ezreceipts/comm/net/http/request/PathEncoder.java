/*
 * Percent-encodes path strings with java.net.URI, logging each result through a logger obtained
 * once when the class loads.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import logging.Logger;
import logging.LoggerFactory;

import java.net.URI;
import java.net.URISyntaxException;

public class PathEncoder {
    private static final Logger log;

    static {
        // the logger stays null if the factory fails with a parse error
        Logger logger = null;
        try {
            logger = LoggerFactory.getInstance().getLogger(PathEncoder.class);
        } catch (URLPartsEncoder$ParseException e) {}
        log = logger;
    }

    // Percent-encodes the given path through java.net.URI.
    public static String encodePath(String path) {
        try {
            // The leading slash makes the text parse as an absolute path, and substring(1) strips
            // it again; "a b" becomes "/a%20b", then "a%20b".
            URI uri = new URI(null, null, '/' + path, null);
            String encoded = uri.toASCIIString().substring(1);
            log.debug(new StringBuilder().append("encoded ").append(path).append(" to ").append(encoded).toString());
            return encoded;
        } catch (URISyntaxException e) {
            // Malformed input surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
