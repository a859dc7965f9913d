/*
 * Builds an ExpenseTypesEntity from an ExpenseTypesResponse that carries two lists of expense
 * types: the most common ones and all of them. convert copies each entry of both lists into an
 * ExpenseTypeDefinitionEntity with the same five fields in the same order. It then wraps each list
 * with its display label and passes both to the result.
 */
package app.mapping

import app.dto.ExpenseTypesResponse
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.ExpenseTypeEntity
import com.elrifen.d_entity.bean.ExpenseTypesEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.ExpenseTypesResultToEntityResultMapper

class ExpenseTypesMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as ExpenseTypesResponse)
        } catch (e: ExpenseTypesResultToEntityResultMapper.ArrayOutOfBoundsException) {
            return null
        }
    }

    protected fun convert(inData: ExpenseTypesResponse): ExpenseTypesEntity {

        val lastUsedEt = inData.mostCommonExpenseTypes
        val allETs = inData.allExpenseTypes

        val mostCommonExpTypeEntity = ArrayList<ExpenseTypeDefinitionEntity>()
        // Each copied list keeps the input order, and an empty expenseTypes list gives an empty
        // entity list.
        for (overView in lastUsedEt.expenseTypes) {
            // Both loops use the same five-argument construction, so a change to that constructor
            // must be made in each loop.
            mostCommonExpTypeEntity.add(ExpenseTypeDefinitionEntity(overView.dependentLabel, overView.expenseCategory,
                    overView.expenseName, overView.id, overView.justForPmb))
        }

        val allExpTypeEntity = ArrayList<ExpenseTypeDefinitionEntity>()
        for (overView in allETs.expenseTypes) {
            allExpTypeEntity.add(ExpenseTypeDefinitionEntity(overView.dependentLabel, overView.expenseCategory,
                    overView.expenseName, overView.id, overView.justForPmb))
        }

        // A null listTypeDisplayText becomes "", so each ExpenseTypeEntity always gets a non-null
        // label. The constructor takes the all-types entity first, then the most-common one.
        return ExpenseTypesEntity(
                ExpenseTypeEntity(allExpTypeEntity, if (allETs.listTypeDisplayText != null) allETs.listTypeDisplayText!! else ""),
                ExpenseTypeEntity(mostCommonExpTypeEntity, if (lastUsedEt.listTypeDisplayText != null) lastUsedEt.listTypeDisplayText!! else ""))
    }
}
