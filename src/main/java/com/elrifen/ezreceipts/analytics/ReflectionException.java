package com.elrifen.ezreceipts.analytics;

/**
 * Recorded in place of a throwable that could not be scrubbed; it carries the stack trace of the
 * reflection failure and no message.
 */
public class ReflectionException extends RuntimeException {
}
