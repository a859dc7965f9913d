/*
 * Unchecked exception that DobPicker's text read catches, returning null instead.
 */
package com.elrifen.ezreceipts.ui.view;

public class DobPickerFault extends RuntimeException{
}
