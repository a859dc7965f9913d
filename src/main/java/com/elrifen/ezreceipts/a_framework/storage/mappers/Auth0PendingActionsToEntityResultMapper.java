/*
 * Nested unchecked exception; unlike java.text.ParseException, it needs no throws clause.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class Auth0PendingActionsToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
