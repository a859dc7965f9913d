/*
 * Converts a nullable ClaimType2 entity value into the matching ClaimTypeUi value through a static
 * map function on the companion object, so callers need no instance.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import model.ClaimTypeUi
import com.elrifen.d_entity.bean.ClaimType2

class ClaimTypeUITranslator {

    companion object {

        fun map(claimType: ClaimType2?): ClaimTypeUi? {
            // Starts as null, so a null input or any ClaimType2 value not listed below falls
            // through the empty else branch and comes back as null.
            var mappedType: ClaimTypeUi? = null
            when(claimType) {
                ClaimType2.HC_PMB -> mappedType = ClaimTypeUi.HC_PMB
                ClaimType2.HCCR -> mappedType = ClaimTypeUi.HCCR
                ClaimType2.HC_PMP -> mappedType = ClaimTypeUi.HC_PMP
                ClaimType2.DC_PMB -> mappedType = ClaimTypeUi.DC_PMB
                ClaimType2.DC_PMP -> mappedType = ClaimTypeUi.DC_PMP
                ClaimType2.COMMUTER -> mappedType = ClaimTypeUi.COMMUTER
                ClaimType2.WELLNESS -> mappedType = ClaimTypeUi.WELLNESS
                ClaimType2.HMR -> mappedType = ClaimTypeUi.HMR
                ClaimType2.PAY_ME -> mappedType = ClaimTypeUi.PAY_ME
                ClaimType2.UNVERIFIED_TRANSACTION -> mappedType = ClaimTypeUi.UNVERIFIED_TRANSACTION
                ClaimType2.DENIED_TRANSACTION -> mappedType = ClaimTypeUi.DENIED_TRANSACTION
                else -> {}
            }

            return mappedType
        }
    }

}
