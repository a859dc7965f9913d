/*
 * Not a java.lang.NullPointerException; catching that type will not catch this one.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class GovLoginAuthTokenToEntityResultMapper {

    public static class NullPointerException extends RuntimeException {
    }
}
