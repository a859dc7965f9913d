/*
 * Turns expense type beans into ExpenseTypeInfo values, returning null instead of failing when the
 * conversion throws ExpenseTypeTranslator$ParseException, and builds dialog rows from settings
 * beans. convertExpenseList hands each element to convertExpenseBean.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`ExpenseTypeTranslator$ParseException`
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity

/**
 * Converts ExpenseTypeDefinitionEntity and ExpenseTypeSettingsEntity beans to ExpenseTypeInfo
 * and to lists of ExpenseTypeInfo.
 */
class ExpenseTypeMapper {

    companion object Converter {

        fun convertExpenseType(expense: ExpenseTypeDefinitionEntity?): ExpenseTypeInfo? {
            // A null definition maps straight to null without building anything.
            if (expense == null) return null
            return try {
                ExpenseTypeInfo(expense.id, expense.expenseName)
            } catch (e: `ExpenseTypeTranslator$ParseException`) {
                null
            }
        }

        fun convertExpenseBean(expenseType: ExpenseTypeSettingsEntity): ExpenseTypeInfo? {
            return try {
                // expenseName must be non-null here, because the !! throws instead of yielding
                // null.
                ExpenseTypeInfo(expenseType.id, expenseType.expenseName!!)
            } catch (e: `ExpenseTypeTranslator$ParseException`) {
                null
            }
        }

        /**
         * The result has one entry per input in the same order, with null wherever that bean
         * failed to convert.
         */
        fun convertExpenseList(expenseTypes: List<ExpenseTypeSettingsEntity>): List<ExpenseTypeInfo?> {
            val l = mutableListOf<ExpenseTypeInfo?>()
            for (expenseType in expenseTypes)
                l.add(convertExpenseBean(expenseType))
            return l
        }

        /** One unselected dialog row (app.billing.Expense) per expense type, in input order. */
        fun toItems(expenseTypes: List<ExpenseTypeSettingsEntity>): List<Expense> =
            expenseTypes.map { type ->
                Expense().apply {
                    // The id and name are copied as they are, with no parse step, unlike
                    // convertExpenseBean.
                    id = type.id
                    name = type.expenseName
                }
            }
    }
}
