/*
 * Holds nothing but a nested unchecked exception with no message or fields.
 */
package com.elrifen.ezreceipts.a_framework.util;

public class PreferencesManager {

    public static class NullPointerException extends RuntimeException {
    }
}
