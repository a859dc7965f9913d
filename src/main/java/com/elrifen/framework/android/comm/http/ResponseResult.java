package com.elrifen.framework.android.comm.http;

import com.elrifen.framework.comm.ExtendedMessage;

import result.ErrorInfo;

/**
 * Holds the raw result of an HTTP response: either an object cast
 * from the body of a successful response or a parsed ExtendedMessage from a
 * server error response.
 */
public class ResponseResult extends ErrorInfo {

  /**
   * The overload is chosen at compile time. An argument typed as ExtendedMessage selects the error
   * constructor, and anything else selects this one.
   */
  public ResponseResult(Object result) {
    super(result);
  }

  public ResponseResult(ExtendedMessage error) {
    super(error);
  }
}
