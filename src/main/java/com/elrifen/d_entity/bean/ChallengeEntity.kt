/*
 * Immutable value grouping challengeType, oobCode and bindingMethod, compared field by field.
 */
package com.elrifen.d_entity.bean

data class ChallengeEntity(
    val challengeType: String,
    val oobCode: String,
    val bindingMethod: String
)
