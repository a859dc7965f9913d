/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

public class ImageDownloadRequest$ParseException extends RuntimeException {
}
