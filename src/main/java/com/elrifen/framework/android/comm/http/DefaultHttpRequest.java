package com.elrifen.framework.android.comm.http;

/**
 * The default map function for a Retrofit response: the body of a successful response, or the
 * server's error message, wrapped in a ResponseResult.
 */
public class DefaultHttpRequest extends RetrofitResponseMapper {
}
