package notifications

import java.io.Serializable

/**
 * A message shown in a dialog: a bold title followed by its text.
 */
class NotificationMessage(
    val title: String,
    val body: String?
) : Serializable
