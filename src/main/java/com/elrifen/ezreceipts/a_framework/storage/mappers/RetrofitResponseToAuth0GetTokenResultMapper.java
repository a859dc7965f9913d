/*
 * Nested unchecked exception holding no message, cause or extra fields.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToAuth0GetTokenResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
