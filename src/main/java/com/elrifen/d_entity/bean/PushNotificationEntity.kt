package com.elrifen.d_entity.bean

/**
 * The id under which the server registered the device's push token.
 */
class PushNotificationEntity(
        val deviceRegistrationTokenId: Long
)
