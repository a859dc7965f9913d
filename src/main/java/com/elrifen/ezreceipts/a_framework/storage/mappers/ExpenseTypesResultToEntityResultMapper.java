/*
 * Nested unchecked exception created only through its implicit default constructor.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ExpenseTypesResultToEntityResultMapper {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
