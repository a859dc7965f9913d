/*
 * Pairs a detail id with an amount; as a plain class, it compares by identity.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

class VerificationAmountEntity (
    val detailId: Long,
    val amountToBeVerified: BigDecimal
)
