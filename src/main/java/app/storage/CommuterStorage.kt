/*
 * Keeps the last stored BenefitMonthsEntity and, on every store, also publishes its translated
 * header to the shared Session as its commuter.
 */
package app.storage

import com.elrifen.d_entity.bean.BenefitMonthsEntity
import com.elrifen.ezreceipts.comm.Session
import commuterstorage.CommuterVolatileStorage
import locator.ServiceLocator

class CommuterStorage : VolatileValueStorage(), CommuterVolatileStorage {
    override fun store(commuterEntity: BenefitMonthsEntity) {
        value = commuterEntity
        ServiceLocator.get(Session::class.java).commuter = CommuterTranslator.translate(commuterEntity.header)
    }

    override fun getCommuter(): BenefitMonthsEntity? {
        // The nullable cast returns null while nothing is held in value.
        return value as BenefitMonthsEntity?
    }
}
