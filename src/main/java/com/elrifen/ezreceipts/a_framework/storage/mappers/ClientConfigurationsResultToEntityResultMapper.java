/*
 * Nested Exception type that hides java.lang.Exception within this class.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ClientConfigurationsResultToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
