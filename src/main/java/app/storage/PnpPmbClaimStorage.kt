/*
 * Holds one PnpClaimsEntity in memory; construction and reset both put a fresh empty entity in
 * place, so get does not meet null.
 */
package app.storage

import com.elrifen.d_entity.bean.PnpClaimsEntity
import repository.RecordHolder

class PnpPmbClaimStorage : VolatileValueStorage(), RecordHolder {
    override fun setRecord(pnpPmbClaimsEntity: PnpClaimsEntity) {
        value = pnpPmbClaimsEntity
    }

    override fun get(): PnpClaimsEntity {
        return value!! as PnpClaimsEntity
    }

    override fun reset() {
        value = PnpClaimsEntity()
    }

    init {
        value = PnpClaimsEntity()
    }
}
