/*
 * Nested RuntimeException subclass with only the implicit no-argument constructor.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToBarcodeValidationResultEntityMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
