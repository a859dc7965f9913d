package request

import com.elrifen.ezreceipts.comm.ImageSource

/**
 * Asks for the data behind one source (a picked URI, a camera file) to be imported.
 */
class ImportRequest(val source: ImageSource)
