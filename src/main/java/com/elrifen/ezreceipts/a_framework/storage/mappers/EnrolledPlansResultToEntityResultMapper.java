/*
 * The nested ParseException is unchecked and carries no message or cause.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class EnrolledPlansResultToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
