/*
 * Mutable claim line item holding details, amount, total, two optional dependents, a description,
 * a code and a flag.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

class PnpClaimItemEntity {
    var details: RolloverClaim = RolloverClaim()
    var amount: BigDecimal = BigDecimal.ZERO
    var primary: DependentEntity? = null
    var secondary: DependentEntity? = null
    var description: String? = ""
    var code: String = ""
    var total: BigDecimal = BigDecimal.ZERO
    var isFlagged = false
}
