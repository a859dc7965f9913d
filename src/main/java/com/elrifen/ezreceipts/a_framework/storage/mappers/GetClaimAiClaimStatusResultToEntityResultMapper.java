/*
 * Nested exception that hides java.lang.NullPointerException's simple name inside this class.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class GetClaimAiClaimStatusResultToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
