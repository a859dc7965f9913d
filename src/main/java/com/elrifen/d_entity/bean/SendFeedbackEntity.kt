/*
 * Immutable feedback payload: rating, text, claim, two Long identifiers, device and OS version.
 */
package com.elrifen.d_entity.bean

data class SendFeedbackEntity(
        val satisfactionRate: Int,
        val feedback: String,
        val claimId: String,
        val eeId: Long,
        val erId: Long,
        val device: String,
        val osVersion: String
)
