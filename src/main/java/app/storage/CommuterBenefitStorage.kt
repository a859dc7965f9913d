package app.storage

import commuter.CommuterBenefitStore
import deeplink.CommuterDeepLinkParams

class CommuterBenefitStorage : VolatileValueStorage(), CommuterBenefitStore {
    /**
     * Returns null until store has been called.
     */
    override fun getBenefitIdName(): CommuterDeepLinkParams? {
        return value as CommuterDeepLinkParams?
    }

    override fun store(commuterBenefitIdName: CommuterDeepLinkParams) {
        value = commuterBenefitIdName
    }
}
