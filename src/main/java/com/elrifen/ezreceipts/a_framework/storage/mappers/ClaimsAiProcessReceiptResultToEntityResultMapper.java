/*
 * Nested unchecked exception with only the default no-argument constructor.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ClaimsAiProcessReceiptResultToEntityResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
