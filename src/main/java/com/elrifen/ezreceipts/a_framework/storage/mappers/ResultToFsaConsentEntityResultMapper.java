/*
 * Inside this class, Exception refers to this nested unchecked type.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ResultToFsaConsentEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
