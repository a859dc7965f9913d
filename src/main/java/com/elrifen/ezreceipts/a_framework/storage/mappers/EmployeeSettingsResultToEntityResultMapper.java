/*
 * Here NullPointerException resolves to this nested type, not java.lang's.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class EmployeeSettingsResultToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
