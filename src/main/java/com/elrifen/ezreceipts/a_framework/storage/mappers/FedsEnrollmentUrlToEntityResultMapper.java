/*
 * Nested NullPointerException extends RuntimeException directly, not
 * java.lang.NullPointerException.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class FedsEnrollmentUrlToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
