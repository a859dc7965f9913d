/*
 * Empty unchecked exception; it carries only what RuntimeException already provides.
 */
package com.elrifen.b_adapter.presenter.common;

public class ExpensesInfo$IOException extends RuntimeException {
}
