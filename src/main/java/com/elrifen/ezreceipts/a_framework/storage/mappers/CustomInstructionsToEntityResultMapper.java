/*
 * Nested unchecked exception that adds nothing beyond RuntimeException.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class CustomInstructionsToEntityResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
