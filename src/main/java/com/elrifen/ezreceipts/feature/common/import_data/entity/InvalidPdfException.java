package com.elrifen.ezreceipts.feature.common.import_data.entity;

import java.io.IOException;

/**
 * Thrown when an imported file does not start with a PDF header.
 */
public class InvalidPdfException extends IOException {

    public InvalidPdfException(String message) {
        super(message);
    }
}
