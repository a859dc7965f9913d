package com.elrifen.ezreceipts.comm;

/**
 * The push-notification URLs that the client configuration gives. ClientConfiguration keeps one
 * URL per constant, indexed by ordinal().
 */
public enum PnUrl {
    REGISTER_TOKEN,
    UNREGISTER_TOKEN,
    GET_MESSAGES,
    GET_SETTINGS,
    UPDATE_MESSAGES,
    UPDATE_SETTINGS
}
