/*
 * Unchecked exception that NoCopyEditText's menu preparation catches, then reports no change.
 */
package com.elrifen.ezreceipts.ui.view;

public class NoCopyEditTextFault extends RuntimeException{

}
