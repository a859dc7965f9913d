package app.format

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text in textColor on a rounded rectangle of backgroundColor (corner radii
 * radiusX/radiusY), with padding added on the left and right of the text.
 */
class BorderSpan(
    private val textColor: Int,
    private val backgroundColor: Int,
    private val radiusX: Float,
    private val radiusY: Float,
    private val padding: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end) + 2 * padding
        val oldColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radiusX, radiusY, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
