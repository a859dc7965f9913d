package app.claims.ui

import android.graphics.Rect
import java.io.Serializable

/**
 * Represents a rectangular region captured on screen along with metadata.
 */
class CaptureRegion(
    @Transient
    val rect: Rect,
    val name: String?,
    val isSelected: Boolean,
    val timestamp: Long,
) : Serializable
