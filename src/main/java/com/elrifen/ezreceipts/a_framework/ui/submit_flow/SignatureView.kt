/*
 * Custom view that records a finger-drawn signature as a SignaturePath and draws it over an
 * optional stored image. A touch down runs startStroke, each move runs continueStroke and a touch
 * up runs endStroke, all sharing lastX and lastY as the previous point. endStroke then measures
 * the path and calls the SignatureListener once the path is at least 1 dp long. showSignature can
 * switch the view to read-only, after which touches are not consumed and no strokes are added.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathMeasure
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.elrifen.ezreceipts.ColorIds
import app.format.UiHelper
import signature.SignaturePath
import kotlin.math.abs

class SignatureView : View {

    private var paint: Paint? = null
    private var signaturePath: SignaturePath? = null
    private var lastX = 0f
    private var lastY = 0f
    private var listener: SignatureListener? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(
                context,
                ColorIds.signatureStroke
            )
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 5f
        }
        signaturePath = SignaturePath()
    }

    fun setListener(listener: SignatureListener?) {
        this.listener = listener
    }

    /**
     * Adds up the length of every contour in the path, converts the pixel total to dp and notifies
     * only at 1 dp or more, so a tap without movement does not count.
     */
    private fun notifyIfDrawn() {
        val pathMeasure = PathMeasure(signaturePath!!.toPath(), false)
        var length = 0f
        // Sum the lengths of all contours of the path
        do {
            val pieceOfPath = pathMeasure.length
            length += pieceOfPath
        } while (pathMeasure.nextContour())
        if (UiHelper.impl.pxToDp(length) >= 1.0f) {
            listener?.onSignatureComplete()
        }
    }

    /**
     * Moves shorter than 4 px on both axes are dropped and lastX/lastY stay put, so the next move
     * is measured from the same point. For example, last (0,0) and touch (10,2) curve to (5,1)
     * with (0,0) as control, and (10,2) becomes the new last point.
     */
    private fun continueStroke(x: Float, y: Float) {
        val dx = abs(x - lastX)
        val dy = abs(y - lastY)
        // Ignore tiny movements; otherwise curve towards the midpoint
        if (dx >= 4 || dy >= 4) {
            signaturePath!!.quadTo(
                lastX,
                lastY,
                (x + lastX) / 2,
                (y + lastY) / 2
            )
            lastX = x
            lastY = y
        }
    }

    private fun startStroke(x: Float, y: Float) {
        signaturePath!!.moveTo(x, y)
        lastX = x
        lastY = y
    }

    private fun endStroke() {
        // Finishes the stroke with a line to the last accepted point, which the curve only reached
        // halfway.
        signaturePath!!.lineTo(lastX, lastY)
        invalidate()
        notifyIfDrawn()
    }

    fun clear() {
        signaturePath!!.reset()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stored image is stretched to the full view bounds and the live path is drawn on top
        // of it.
        shownSignature?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        canvas.drawPath(signaturePath!!.toPath(), paint!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In read-only mode, returning false declines the gesture; otherwise true is returned
        // below so that move and up events keep arriving.
        if (readOnly) return false
        val eventX = event.x
        val eventY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startStroke(
                    eventX,
                    eventY
                )
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                continueStroke(
                    eventX,
                    eventY
                )
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                endStroke()
                invalidate()
            }
        }
        return true
    }

    interface SignatureListener {
        fun onSignatureComplete()
    }

    fun getSignaturePath(): SignaturePath? = signaturePath

    fun setSignaturePath(signaturePath: SignaturePath?) {
        this.signaturePath = signaturePath
        notifyIfDrawn()
    }

    private var shownSignature: Bitmap? = null
    private var readOnly = false

    /** Shows a stored signature image; a read-only view takes no strokes. */
    fun showSignature(bytes: ByteArray?, readOnly: Boolean) {
        shownSignature = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        this.readOnly = readOnly
        invalidate()
    }

    companion object {}
}
