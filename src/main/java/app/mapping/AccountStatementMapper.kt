/*
 * Converts an AccountStatementDTO into an AccountStatement entity. It copies the two counts and
 * turns each activity into an ActivityEntity. mapInput is the untyped entry point from
 * BaseResultMapper: it casts its argument, calls mapAccountStatement, and returns null only when
 * the aliased mapper exception is thrown.
 */
package app.mapping

import app.dto.AccountStatementDTO
import com.elrifen.d_entity.bean.AccountStatement
import com.elrifen.d_entity.bean.ActivityEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.`AccountStatementResultToEntityResultMapper$NullPointerException` as MapperException

class AccountStatementMapper: BaseResultMapper() {
    override fun mapInput(o: Any?): Any? {
        try {
            return mapAccountStatement(o as AccountStatementDTO)
        } catch (ex: MapperException) {
            return null
        }
    }

    protected fun mapAccountStatement(inData: AccountStatementDTO): AccountStatement {
        val activities = inData.activities
        // map keeps the order and size of the activities, so an empty list yields an entity with
        // no activities.
        val activitiesList = activities.map {
            ActivityEntity(
                it.amount, it.availableBalance,
                it.description, it.processedDate,
                it.processedDescription, it.startDate,
                it.status, it.transactionDescription,
                it.unverifiedAmount
            )
        }

        return AccountStatement(inData.needReceiptCount, inData.totalRecordCount, activitiesList)
    }
}
