package com.elrifen.d_entity.bean

/**
 * Which product groups the user's enrollment profile holds.
 */
class ProfileStatus(
    val hasHealthProducts: Boolean,
    val hasSpendingProducts: Boolean,
    val hasCommuterProducts: Boolean,
    val hasOtherProducts: Boolean,
    val enrolled: Boolean
)
