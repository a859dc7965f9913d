/*
 * Axis-aligned rectangle in float coordinates, given by its left, top, right and bottom edges,
 * with derived size, corners and center, point containment, overlap tests, clamping, intersection
 * and translation. Each transform returns a new Rect2 and never reorders edges, so a result can be
 * empty, with left >= right or top >= bottom, which isEmpty reports.
 */
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

data class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val size: Size get() = Size(width, height)
    val topLeft: Offset get() = Offset(left, top)
    val bottomRight: Offset get() = Offset(right, bottom)
    val center: Offset get() = Offset(left + width / 2f, top + height / 2f)

    // Left and top edges are inclusive, right and bottom edges exclusive.
    operator fun contains(offset: Offset): Boolean =
        offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom

    /**
     * Works like intersect against the given bounds, so a rect outside them comes back empty.
     */
    fun clampTo(minX: Float, minY: Float, maxX: Float, maxY: Float): Rect2 = Rect2(
        maxOf(left, minX),
        maxOf(top, minY),
        minOf(right, maxX),
        minOf(bottom, maxY)
    )

    val isEmpty: Boolean
        get() = left >= right || top >= bottom

    /**
     * Disjoint inputs give an empty result: (0,0,1,1) with (2,2,3,3) yields (2,2,1,1), with width
     * -1.
     */
    infix fun intersect(other: Rect2): Rect2 =
        Rect2(
            maxOf(left, other.left),
            maxOf(top, other.top),
            minOf(right, other.right),
            minOf(bottom, other.bottom)
        )

    /**
     * Rects that only share an edge do not overlap: right == other.left returns false.
     */
    fun overlaps(other: Rect2): Boolean =
        !(right <= other.left || other.right <= left || bottom <= other.top || other.bottom <= top)

    fun translate(dx: Float, dy: Float): Rect2 = Rect2(left + dx, top + dy, right + dx, bottom + dy)

    fun translateBy(offset: Offset): Rect2 =
        Rect2(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)

    override fun toString(): String =
        "Rect.fromLTRB(${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, ${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)})"

    companion object {
        val zero: Rect2 = Rect2(0f, 0f, 0f, 0f)
    }
}

/**
 * The value with [digits] decimals, as Rect's toString prints it ("1.5" with 1 digit for 1.46).
 */
private fun Float.toStringAsFixed(digits: Int): String =
    if (isNaN() || isInfinite()) toString() else String.format(java.util.Locale.ROOT, "%.${digits}f", this)
