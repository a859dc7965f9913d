/*
 * Nested NullPointerException hides java.lang.NullPointerException inside this class.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class EmailOptionsToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
