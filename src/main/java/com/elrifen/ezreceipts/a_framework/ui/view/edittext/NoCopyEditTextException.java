/*
 * Unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.edittext;

public class NoCopyEditTextException extends RuntimeException {
}
