/*
 * Nested NullPointerException that subclasses RuntimeException and holds no message.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class IntercomSettingsResultToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
