package images

/**
 * A page of a document file (a PDF): it is rendered page by page rather than decoded whole.
 * pageCount is -1 while the number of pages is not known.
 */
class FileImageItem(
    path: String,
    isEncrypted: Boolean,
    val pageIndex: Int = 0,
    val pageCount: Int = -1
) : ImageItem(path, isEncrypted)
