package camera

import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.BarcodeScannerViewModel
import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay

/**
 * The frame processor that BarcodeScannerFragment gives the camera source: it draws on the
 * scanner's overlay and reports to the scanner's workflow model.
 */
class BarcodeScannerProcessor(
    private val graphicOverlay: GraphicOverlay,
    private val workflowModel: BarcodeScannerViewModel
)
