/*
 * Keeps the commuter deep-link parameters in memory; nothing is seeded, so getBenefitIdName
 * returns null until store has been called.
 */
package app.storage

import commuterstorage.CommuterBenefitVolatileStorage
import deeplink.CommuterDeepLinkParams

class CommuterBenefitStorage : VolatileValueStorage(), CommuterBenefitVolatileStorage {
    override fun getBenefitIdName(): CommuterDeepLinkParams? {
        return value as CommuterDeepLinkParams?
    }

    override fun store(commuterBenefitIdName: CommuterDeepLinkParams) {
        value = commuterBenefitIdName
    }
}
