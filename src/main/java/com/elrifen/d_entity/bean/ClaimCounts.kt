package com.elrifen.d_entity.bean

/**
 * Header counts of the pick-and-process claims: how many are hidden and how many can be rolled over.
 */
class ClaimCounts(
    val hiddenCount: Int,
    val rolloverCount: Int
)
