/*
 * Unchecked exception type that declares no members beyond RuntimeException's own.
 */
package com.elrifen.ezreceipts.ui.util;

public class DatePickerModeFault extends RuntimeException{
}
