package com.elrifen.ezreceipts.util.file;

/**
 * Thrown when a picked PDF is protected by a password.
 */
public class PdfPasswordProtectedException extends Exception {
}
