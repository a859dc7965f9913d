package images

import java.io.Serializable

/**
 * One image that the pagers and previews show: the file that holds it, and whether that file is
 * stored encrypted. Handed between screens in an intent's serializable extra.
 */
open class ImageItem(val path: String, val isEncrypted: Boolean) : Serializable
