/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.elrifen.b_adapter.presenter.common;

public class ExpenseTypeTranslator$ParseException extends RuntimeException {
}
