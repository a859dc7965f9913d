package attachment

import java.io.Serializable

/**
 * A file attached to the claim (the stored receipt image or document), by its path.
 */
class Attachment(val path: String) : Serializable
