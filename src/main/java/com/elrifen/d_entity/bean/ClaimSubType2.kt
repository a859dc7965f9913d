package com.elrifen.d_entity.bean

/**
 * The claim sub types a user may start, in display order.
 */
enum class ClaimSubType2 {
    HEALTH_CARE_CLAIM,
    HEALTH_CARE_CARD_RECEIPT,
    HC_PMP,
    PAY_ME,
    DEPENDENT_CARE_CLAIM,
    DC_PMP,
    COMMUTER_CLAIM,
    WELLNESS_CLAIM,
    HOLD_MY_RECEIPTS,
    COMMUTER_CARD_REIMBURSE_ME,
    TRANSIT_PASS_REIMBURSE_ME
}
