/*
 * Unchecked exception type that declares nothing beyond RuntimeException's inherited members.
 */
package com.elrifen.ezreceipts.ui.view;

public class MyHeldHsaReceiptInfoFault extends RuntimeException {
}
