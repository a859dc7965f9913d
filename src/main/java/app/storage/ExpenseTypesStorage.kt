/*
 * Keeps one ExpenseTypesHolderEntity with a health care slot and a dependent care slot.
 * Construction and clear both reset it to a holder with both slots null, so get and
 * updateExpenseType find a holder.
 */
package app.storage

import com.elrifen.d_entity.bean.ExpenseTypesEntity
import com.elrifen.d_entity.bean.ExpenseTypesHolderEntity
import expensesstorage.ExpenseTypesVolatileStorage

class ExpenseTypesStorage : VolatileValueStorage(),
	ExpenseTypesVolatileStorage {

	init {
		setValue(
			ExpenseTypesHolderEntity(
				null,
				null
			)
		)
	}

	override fun updateExpenseType(
		id: Long,
		expenseTypes: ExpenseTypesEntity?
	) {
		// Id 5 selects the health care slot; any other id, such as 3, writes the dependent care
		// slot.
		if (id == 5L) {
			(getValue()!! as ExpenseTypesHolderEntity).healthCareExpenseTypes =
				expenseTypes
		} else {
			(getValue()!! as ExpenseTypesHolderEntity).dependentCareExpenseTypes =
				expenseTypes
		}
	}

	override fun clear() {
		setValue(
			ExpenseTypesHolderEntity(
				null,
				null
			)
		)
	}

	override fun get(): ExpenseTypesHolderEntity? {
		return getValue()!! as ExpenseTypesHolderEntity
	}
}
