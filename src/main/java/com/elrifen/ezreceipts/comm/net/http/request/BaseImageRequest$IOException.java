/*
 * Unchecked exception with no members, caught by FileDownloadRequest.parseResponse, which then
 * returns null.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class BaseImageRequest$IOException extends RuntimeException {
}
