/*
 * Serializable claim summary with service date, claim and paid amounts, and claim type; id is
 * nullable.
 */
package app.obtaro.claims

import com.elrifen.d_entity.bean.ClaimType3
import java.io.Serializable

class ClaimSummary(
        var id: String? = "",
        var serviceDate: String,
        var claimAmount: Double,
        var paidAmount: Double,
        var obtaRoClaimType: ClaimType3
) : Serializable
