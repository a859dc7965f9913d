/*
 * Nested unchecked IOException; unlike java.io.IOException, it needs no throws clause.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class AuthenticatorsResultToEntityResultMapper {

    public static class IOException extends RuntimeException {
    }
}
