package camera

import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay

/**
 * The camera source of the barcode scanner: it feeds the preview frames to its frame processor
 * and draws on the overlay; release lets the processor go. The torch is a flag that the preview
 * applies.
 */
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private var frameProcessor: BarcodeScannerProcessor? = null

    var isTorchOn: Boolean = false
        private set

    fun setMachineLearningFrameProcessor(processor: BarcodeScannerProcessor) {
        frameProcessor = processor
    }

    fun toggleTorch() {
        isTorchOn = !isTorchOn
    }

    fun release() {
        frameProcessor = null
        isTorchOn = false
    }
}
