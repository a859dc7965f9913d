/*
 * Catching java.text.ParseException does not catch this nested unchecked type.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ReimbursementResultToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
