/*
 * Maps a claim's type to a fixed path code, using the benefit type id as well for PMP and commuter
 * claims; any other type gives null.
 */
package app.mapping

import com.elrifen.ezreceipts.bean.Claim
import com.elrifen.ezreceipts.bean.ClaimType

class ClaimPathCodesHolder {
    companion object ClaimPathCodes {
        fun pathCodeFor(c: Claim): String? = when {
            c.type == ClaimType.HEALTH_CARE_CLAIM -> "HC_PMB"
            c.type == ClaimType.DEPENDENT_CARE_CLAIM -> "DC_PMB"
            c.type == ClaimType.WELLNESS_CLAIM -> "WELL_PMB"
            c.type == ClaimType.PAY_ME -> "HC_PAY_ME"
            c.type == ClaimType.HOLD_MY_RECEIPTS -> "HMR"
            c.type == ClaimType.PMP -> if (c.benefitTypeId == 5L) "HC_PMP" else "DC_PMP"     //5 is hc id
            // Benefit type id 2 selects the parking code, and any other id selects the transit and
            // vanpool code.
            c.type == ClaimType.COMMUTER_CLAIM -> if (c.benefitTypeId == 2L) "COMM_PARK_PMB" else "COMM_TRAN_VAN_PMB"
            else -> null
        }
    }
}
