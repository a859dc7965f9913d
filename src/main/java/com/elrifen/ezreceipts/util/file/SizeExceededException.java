package com.elrifen.ezreceipts.util.file;

/**
 * Thrown when a picked file is larger than the app accepts.
 */
public class SizeExceededException extends Exception {
}
