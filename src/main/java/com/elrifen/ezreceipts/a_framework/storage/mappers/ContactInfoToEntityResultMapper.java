/*
 * Nested unchecked Exception; here it shadows java.lang.Exception by simple name.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class ContactInfoToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
