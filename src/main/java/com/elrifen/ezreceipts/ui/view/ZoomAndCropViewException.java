/*
 * Unchecked exception type used by the zoom-and-crop view.
 */
package com.elrifen.ezreceipts.ui.view;

public class ZoomAndCropViewException extends RuntimeException {
}
