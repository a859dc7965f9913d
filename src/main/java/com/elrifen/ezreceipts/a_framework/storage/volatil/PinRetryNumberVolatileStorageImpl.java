/*
 * Keeps a PIN retry count in memory: setRetryNumber stores it, get reads it back, and reset
 * returns it to zero, which is also its starting value.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import pinretry.PinRetryNumberStorage;

import javax.inject.Inject;

public final class PinRetryNumberVolatileStorageImpl implements PinRetryNumberStorage {

  private int retryNumber;

  @Inject public PinRetryNumberVolatileStorageImpl() {}

  /**
   * No range check is made, so negative or very large counts are stored exactly as given.
   */
  @Override public void setRetryNumber(final int number) {
    try {
      this.retryNumber = number;
    } catch (final PinRetryNumberVolatileStorageImplFailure ignored) {
    }
  }

  @Override public int get() {
    return retryNumber;
  }

  @Override public void reset() {
    try {
      retryNumber = 0;
    } catch (final PinRetryNumberVolatileStorageImplFailure ignored) {
    }
  }
}
