package com.elrifen.framework.android.comm.http;

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Function;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Maps what a Retrofit call emits (a response or an error) to a ResponseResult, as an RxJava
 * map function.
 */
public interface ResponseMapper extends Function<Object, Object> {

  @Override
  Object apply(Object o) throws TextParserException, IOException;

  /**
   * Called with every error before it is mapped; logs it.
   */
  default void onError(Throwable error) {
    Logger logger = LoggerFactory.getInstance().getLogger(ResponseMapper.class);
    logger.warn(error, true);
  }
}
