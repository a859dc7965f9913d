/*
 * Checked exception that carries no message and no cause.
 */
package com.elrifen.framework.android.comm.http;

public final class MissingTransactionBenefitTypeIdException extends Exception {
  public MissingTransactionBenefitTypeIdException() {
    super();
  }
}
