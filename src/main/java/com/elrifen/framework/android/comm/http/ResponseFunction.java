package com.elrifen.framework.android.comm.http;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Retrofit response, handed over as an Object, into a ResponseResult (or null); the error
 * parsers implement it so that they can be passed to Single.map.
 */
public interface ResponseFunction extends Function<Object, Object> {
}
