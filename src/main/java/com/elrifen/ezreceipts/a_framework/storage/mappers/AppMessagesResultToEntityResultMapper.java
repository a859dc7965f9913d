/*
 * Inside this class, NullPointerException names the nested exception, not java.lang's.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class AppMessagesResultToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
