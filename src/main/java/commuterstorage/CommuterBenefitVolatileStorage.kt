/*
 * Pairs store with a getter that may return null CommuterDeepLinkParams.
 */
package commuterstorage

import deeplink.CommuterDeepLinkParams

interface CommuterBenefitVolatileStorage {
    fun getBenefitIdName(): CommuterDeepLinkParams?
    fun store(commuterBenefitIdName: CommuterDeepLinkParams)
}
