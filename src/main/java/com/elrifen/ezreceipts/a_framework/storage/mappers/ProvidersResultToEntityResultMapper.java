/*
 * The nested IOException is unchecked and has only a default constructor.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ProvidersResultToEntityResultMapper {

    public static class IOException extends RuntimeException {
    }
}
