package com.elrifen.ezreceipts.comm;

import com.elrifen.ezreceipts.util.file.InvalidFileTypeException;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Where the bytes of an image come from.
 */
public interface ImageSource {

    /**
     * Names the image, e.g. its path or URI.
     */
    String getIdentity();

    InputStream getInputStream() throws InvalidFileTypeException, FileNotFoundException;
}
