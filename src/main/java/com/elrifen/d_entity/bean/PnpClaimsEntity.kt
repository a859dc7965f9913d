/*
 * Groups claim line items with a status, a total, display texts, two provider addresses and
 * attachments; every field is mutable and starts with a default, and only status and
 * primaryAddress start as null.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

class PnpClaimsEntity {
    var status: ClaimType3? = null
    var total: BigDecimal = BigDecimal.ZERO
    var items: MutableList<PnpClaimItemEntity> = ArrayList()
    var description: String = ""
    var note: String = ""
    var count = -1
    var title: String = ""
    var subtitle: String = ""
    var primaryAddress: ProviderEntity? = null
    var secondaryAddress: ProviderEntity = ProviderEntity()
    var attachments: MutableList<Any> = ArrayList()
}
