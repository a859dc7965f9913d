package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import camera.CameraSource
import java.io.IOException

/**
 * Hosts the camera preview: start keeps the camera source that feeds it, stop lets it go.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var cameraSource: CameraSource? = null

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
    }

    fun stop() {
        cameraSource = null
    }
}
