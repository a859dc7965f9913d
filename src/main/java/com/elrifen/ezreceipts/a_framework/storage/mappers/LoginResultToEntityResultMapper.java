/*
 * The nested Exception is unchecked; inside this class it hides java.lang.Exception.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class LoginResultToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
