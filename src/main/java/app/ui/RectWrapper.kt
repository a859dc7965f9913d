/*
 * Adapts an optional Rect to WeakImageRef. Equality and hash depend only on the wrapped rect, so
 * two wrappers around equal rects compare equal.
 */
package app.ui

import android.graphics.Rect
import imaging.WeakImageRef

class RectWrapper(@Transient private val rect: Rect?) : WeakImageRef {
  override fun get(): Rect? = rect

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RectWrapper) return false

    if (rect != other.rect) return false

    return true
  }

  override fun hashCode(): Int {
    return rect?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "WWRectImpl(rect=$rect)"
  }
}
