/*
 * Base for cancellable response results that hold a message, a cancelled flag and a status code.
 * Nothing here assigns statusCode, so getStatus returns zero unless a subclass sets it.
 */
package com.elrifen.framework.android.comm.http;

import network.Cancellable;

public abstract class BaseResponseResult implements Cancellable {

  protected String message;
  protected boolean cancelled;
  protected int statusCode;

  protected BaseResponseResult(String message) {
    this.message = message;
  }

  @Override
  public int getStatus() {
    return statusCode;
  }

  @Override
  public void markCancelled() {
    try {
      cancelled = true;
    }
    catch (BaseHttpConnector$Exception baseHttpConnectorEx) { }
  }
}
