package app.billing

import android.graphics.Rect
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The photo of a dependent in a pick list: its file and the region of it to show.
 */
class DependentPhoto(
    val filePath: String?,
    @Transient val cropRegion: WeakReference<Rect>?
) : Serializable {

    val hasPhoto: Boolean
        get() = filePath != null
}
