/*
 * Zoom works by switching the image to matrix scaling on the first pinch and scaling that matrix
 * around the fingers' focus point, while scale keeps the total zoom so it can be clamped.
 */
package com.elrifen.ezreceipts.feature.claim_wizard.common.framework.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image of a receipt page, zoomed with two fingers between its fitted size and MAX_SCALE times
 * that.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scale = 1f
    private val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The total is clamped and the matrix is scaled only by its ratio to the old total: at
            // scale 3 with a gesture factor of 1.5, next is 4, so the matrix grows by 4/3; at
            // scale 1 a shrinking pinch gives factor 1 and no change.
            val next = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = next / scale
            scale = next
            if (scaleType != ScaleType.MATRIX) {
                // Copying the current matrix before the switch keeps the shown position, so
                // zooming starts from what is on screen.
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = zoomMatrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Every event reaches the detector first; the view consumes events while a pinch is in
        // progress and otherwise falls back to normal handling.
        return scaleDetector.isInProgress || super.onTouchEvent(event)
    }

    companion object {
        private const val MAX_SCALE = 4f
    }
}
