/*
 * The nested IOException extends RuntimeException, so no throws clause is needed.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class EmployeeAppSettingsResultToEntityResultMapper {

    public static class IOException extends RuntimeException {
    }
}
