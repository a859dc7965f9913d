/*
 * Holds the rollover validation list in memory; construction and reset both install a new empty
 * PnpValidationRolloverClaimList, so the non-null assertion in get holds between stores.
 */
package app.storage

import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList
import repository.SettingsHolder

class PnpValidationStorage : VolatileValueStorage(), SettingsHolder {
    init {
        value = PnpValidationRolloverClaimList()
    }

    override fun setRollovers(pnpValidationErrorsEntity: PnpValidationRolloverClaimList) {
        value = pnpValidationErrorsEntity
    }

    override fun get(): PnpValidationRolloverClaimList {
        return value!! as PnpValidationRolloverClaimList
    }

    override fun reset() {
        value = PnpValidationRolloverClaimList()
    }
}
