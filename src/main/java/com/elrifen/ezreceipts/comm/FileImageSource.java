package com.elrifen.ezreceipts.comm;

/**
 * An image source backed by a local file.
 */
public interface FileImageSource extends ImageSource {

    String getAbsoluteFilePath();
}
