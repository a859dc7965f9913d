/*
 * Holds nullable rollover claim entries plus a count stored independently of the list's size.
 */
package com.elrifen.d_entity.bean

import java.util.ArrayList

class PnpValidationRolloverClaimList(
        var pnpValidationRolloverClaimEntities: List<PnpValidationRolloverClaimEntity?> = ArrayList(),
        var rolloverClaimCount: Int = 0
)
