/*
 * Three claim kinds as constants; ordinals follow declaration order.
 */
package com.elrifen.d_entity.bean

enum class ClaimType3 { HEALTH_CARE_CLAIM, HEALTH_CARE_CARD_RECEIPT, PMP }
