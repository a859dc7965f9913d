package com.elrifen.d_entity.bean

/**
 * One push notification setting; isEnabled is null when the server sent no value.
 */
class NotificationSettingEntity(
        val id: Long,
        val isEnabled: Boolean?,
        val label: String?
)
