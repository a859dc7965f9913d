package com.elrifen.ezreceipts.util.file;

/**
 * Thrown when a picked file is not of a type the app can read as an image.
 */
public class InvalidFileTypeException extends java.io.IOException {

    public InvalidFileTypeException(String message) {
        super(message);
    }
}
