/*
 * The nested Exception hides java.lang.Exception for code written inside this class.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ResultToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
