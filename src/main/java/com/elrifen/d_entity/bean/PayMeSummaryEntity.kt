/*
 * Immutable pairing of an amount and instructions with a user profile.
 */
package com.elrifen.d_entity.bean

data class PayMeSummaryEntity(val amount: Double,
                              val instructions: String,
                              val userProfile: UserProfileEntity)
