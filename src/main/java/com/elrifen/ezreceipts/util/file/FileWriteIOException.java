package com.elrifen.ezreceipts.util.file;

import java.io.IOException;

/**
 * An I/O failure while writing a file (as opposed to reading its source), so that callers can
 * tell a full or unwritable storage apart from a missing input.
 */
public class FileWriteIOException extends IOException {

    public FileWriteIOException(String message) {
        super(message);
    }

    public FileWriteIOException(IOException cause) {
        super(cause);
    }
}
