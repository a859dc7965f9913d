/*
 * Unchecked exception type that declares nothing beyond what RuntimeException already provides.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.edittext;

public class NoCopyEditTextInitException extends RuntimeException {
}
