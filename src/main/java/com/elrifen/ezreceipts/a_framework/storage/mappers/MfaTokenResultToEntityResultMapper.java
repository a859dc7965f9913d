/*
 * Unchecked nested ParseException; java.text.ParseException handlers do not catch it.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class MfaTokenResultToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
