package com.elrifen.d_entity.bean

/**
 * The answer to revalidating a card-receipt (HCCR) claim: the primary part when the claim passes as
 * it stands, the secondary part when it passes with changes the claim must take in first. Either
 * may be absent.
 */
class ClaimValidationResult(
    val primary: Any? = null,
    val secondary: Any? = null
)
