/*
 * Receives image frames as byte buffers, together with a drawable resource and an overlay to draw
 * on, and can be stopped.
 */
package app.ui.overlay;

import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay;

import java.nio.ByteBuffer;

public interface BitmapSink {
    void process(ByteBuffer imageData, DrawableRes drawableRes, GraphicOverlay graphicOverlay);

    void stop();
}
