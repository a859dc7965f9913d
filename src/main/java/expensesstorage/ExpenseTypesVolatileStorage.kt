/*
 * In-memory expense types, updated one id at a time, read back as one nullable holder, and
 * clearable.
 */
package expensesstorage

import com.elrifen.d_entity.bean.ExpenseTypesEntity
import com.elrifen.d_entity.bean.ExpenseTypesHolderEntity

interface ExpenseTypesVolatileStorage {
    fun updateExpenseType(id: Long, expenseTypes: ExpenseTypesEntity?)
    fun clear()
    fun get(): ExpenseTypesHolderEntity?
}
