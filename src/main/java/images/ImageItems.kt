package images

import attachment.Attachment
import java.util.Locale

/**
 * Builds the image items of the pagers and previews from stored file paths: a PDF becomes a
 * FileImageItem (rendered page by page), any other file a plain ImageItem.
 */
object ImageItems {

    private const val PDF_SUFFIX = ".pdf"

    @JvmStatic
    fun fromFile(path: String, encrypted: Boolean): ArrayList<ImageItem> = fromPaths(listOf(path), encrypted)

    /** Null or blank entries are skipped; entries that are no String are read through toString. */
    @JvmStatic
    fun fromPaths(paths: List<*>?, encrypted: Boolean): ArrayList<ImageItem> {
        val items = ArrayList<ImageItem>()
        paths?.forEach { entry ->
            val path = entry?.toString()
            if (!path.isNullOrBlank()) items.add(toItem(path, encrypted))
        }
        return items
    }

    @JvmStatic
    fun fromAttachments(attachments: List<Attachment>, encrypted: Boolean): ArrayList<ImageItem> =
        fromPaths(attachments.map { it.path }, encrypted)

    private fun toItem(path: String, encrypted: Boolean): ImageItem =
        if (path.lowercase(Locale.US).endsWith(PDF_SUFFIX)) FileImageItem(path, encrypted)
        else ImageItem(path, encrypted)
}
