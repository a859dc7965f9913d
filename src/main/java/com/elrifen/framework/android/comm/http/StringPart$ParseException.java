package com.elrifen.framework.android.comm.http;

/**
 * Unchecked marker exception with no message or fields of its own.
 */
public class StringPart$ParseException extends RuntimeException
{
}
