package color

import android.content.Intent

/**
 * Hands an intent to the launcher that starts it (the file picker or the camera).
 */
typealias ColorTransform = (Intent) -> Unit
