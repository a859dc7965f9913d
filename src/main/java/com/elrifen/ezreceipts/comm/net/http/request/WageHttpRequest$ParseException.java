/*
 * Unchecked exception with no members, caught by WageHttpRequest URL and header helpers, which
 * then return null.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class WageHttpRequest$ParseException extends RuntimeException {
}
