/*
 * Eleven claim type constants, declared with no fields or methods.
 */
package com.elrifen.d_entity.bean

enum class ClaimType2 {
    HC_PMB, HC_PMP, DC_PMB, DC_PMP, COMMUTER, WELLNESS, HCCR, PAY_ME, HMR, UNVERIFIED_TRANSACTION, DENIED_TRANSACTION
}
