/*
 * Nested exception named NullPointerException, carrying no message, cause or data.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class NotificationsSettingsResultToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
