/*
 * Nested unchecked exception; not an ArrayIndexOutOfBoundsException or a subtype of it.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class MfaChallengeResultToEntityResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
