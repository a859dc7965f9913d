/*
 * Nested RuntimeException subclass carrying no message, cause or data.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ClaimsAndActivityResultToEntityResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
