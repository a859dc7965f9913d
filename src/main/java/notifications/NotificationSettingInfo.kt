/*
 * Serializable notification setting: id (default -1), optional enabled flag, label.
 */
package notifications

import java.io.Serializable

data class NotificationSettingInfo(
    val id: Long = -1,
    var isEnabled: Boolean?,
    val label: String?
) : Serializable
