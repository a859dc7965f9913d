/*
 * Turns a Throwable into a ResponseResult that wraps an ErrorMessage, but only for IO, security,
 * text-parse and JSON-parse errors. Any other throwable is rethrown wrapped in a RuntimeException.
 * apply casts its input to Throwable before mapping.
 */
package com.elrifen.framework.android.comm.http;

import com.google.gson.JsonParseException;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ErrorMessage;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class RetrofitErrorMapper implements ResponseMapper {
  @Override
  public Object apply(Object o) {
    try {
      return mapError((Throwable) o);
    }
    catch (RetrofitErrorToResultMapper$Exception e) {
      return null;
    }
  }

  public ResponseResult mapError(Throwable error) {
    // onError runs first for every error, including the ones that are rethrown below.
    onError(error);

    if (    (error instanceof IOException)
         || (error instanceof GeneralSecurityException)
         || (error instanceof TextParserException)
         || (error instanceof JsonParseException)
    ) {
      return new ResponseResult(new ErrorMessage(error));
    }
    else {
      throw new RuntimeException(error);
    }
  }
}
