/*
 * Defines nothing but a nested RuntimeException subclass without fields.
 */
package com.elrifen.ezreceipts.a_framework.util;

public class WWDateInfoHelper {

    public static class IOException extends RuntimeException {
    }
}
