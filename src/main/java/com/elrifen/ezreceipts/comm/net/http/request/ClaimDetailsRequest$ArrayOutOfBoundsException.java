/*
 * Unchecked exception with no members, caught by ClaimDetailsRequest.parseResponse, which then
 * returns null.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class ClaimDetailsRequest$ArrayOutOfBoundsException extends RuntimeException {
}
