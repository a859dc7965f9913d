/*
 * Abstract callback with one handler for an Expense and one for an error string.
 */
package app.expensetype.ui;

import app.billing.Expense;

public abstract class ApiCallback {

  public abstract void onSuccess(Expense expense);

  public abstract void onError(String error);
}
