package app.ui.overlay

import android.hardware.Camera

/**
 * A camera preview size and the picture size of the same aspect ratio; the picture size is null
 * when no picture size matched.
 */
class SizePair(val previewSize: Camera.Size, val pictureSize: Camera.Size?)
