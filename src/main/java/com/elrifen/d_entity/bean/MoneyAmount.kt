/*
 * Amount paired with description text, defaulting to BigDecimal.ZERO and an empty string.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

class MoneyAmount(
    val amount: BigDecimal = BigDecimal.ZERO,
    val description: String = ""
)
