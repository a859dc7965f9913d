/*
 * Unchecked ParseException nested here; it carries no message or cause.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToAuth0PendingActionsResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
