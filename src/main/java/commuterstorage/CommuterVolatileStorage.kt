/*
 * Pairs store of a BenefitMonthsEntity with getCommuter, which may return null.
 */
package commuterstorage

import com.elrifen.d_entity.bean.BenefitMonthsEntity

interface CommuterVolatileStorage {
    fun store(commuterEntity: BenefitMonthsEntity)
    fun getCommuter(): BenefitMonthsEntity?
}
