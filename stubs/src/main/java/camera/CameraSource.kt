// Stand-in for the barcode scanner's camera source (the camera is a device that a build or test
// machine does not have): it opens no camera and delivers no frames. It keeps the frame processor
// that BarcodeScannerFragment hands it and drops it on release, which is all the fragment calls.
package camera

import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay

class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private var frameProcessor: BarcodeScannerProcessor? = null

    fun setMachineLearningFrameProcessor(processor: BarcodeScannerProcessor) {
        frameProcessor = processor
    }

    fun release() {
        frameProcessor = null
    }

    /** The torch button's call; the stand-in has no torch to switch. */
    fun toggleTorch() {
    }
}
