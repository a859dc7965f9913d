package com.elrifen.ezreceipts.comm.net.http.request;

/**
 * Unchecked and empty; FileUploadPart.fromFile returns null when it catches it.
 */
public class FileReadException extends RuntimeException {
}
