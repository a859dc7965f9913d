package com.elrifen.ezreceipts.util.file;

/**
 * Thrown when a picked image decodes to no bitmap.
 */
public class NullBitmapException extends Exception {
}
