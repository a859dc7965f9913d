/*
 * Unchecked exception with no members; several PhotoPreviewGallery methods catch and ignore it.
 */
package com.elrifen.ezreceipts.ui.activity;

public class PhotoPreviewGalleryException extends RuntimeException {
}
