/*
 * The nested ParseException extends RuntimeException, so throwing it needs no declaration.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class NotificationsResultToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
