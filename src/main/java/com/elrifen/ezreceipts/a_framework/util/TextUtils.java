/*
 * Its only member is a nested unchecked exception, which carries no state.
 */
package com.elrifen.ezreceipts.a_framework.util;

public class TextUtils {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
