/*
 * Nested unchecked Exception with no members beyond those of RuntimeException.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ResultToLoginAuth0TokenEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
