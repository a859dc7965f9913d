/*
 * Nested unchecked exception, unrelated to java.lang.ArrayIndexOutOfBoundsException.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToCfmsSettingsResultEntityMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
