/*
 * Unchecked nested ParseException with no message, cause or extra members.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class BarcodeLookupResultToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
