package com.elrifen.framework.android.comm.http;

/**
 * Unchecked marker exception with no message or fields of its own.
 */
public class RetrofitClientInstance__MemberInjector$NullPointerException extends RuntimeException
{
}
