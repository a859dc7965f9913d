/*
 * Nested NullPointerException; java.lang.NullPointerException handlers do not catch it.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ResultToSSOFsaStoreEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
