package com.elrifen.ezreceipts.comm.net.http.request;

/**
 * Unchecked and empty; ImageDownloadRequest.parseResponse returns null when it catches it.
 */
public class ImageDownloadResponseException extends RuntimeException {
}
