/*
 * Inside this class, the simple name Exception means this nested type.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class Auth0TokenResultToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
