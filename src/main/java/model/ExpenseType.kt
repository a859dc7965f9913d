package model

import java.io.Serializable

/**
 * An expense type of a plan and the code that says whether it is eligible.
 */
class ExpenseType : Serializable {
    var id: Long = 0

    var benefitExpenseTypeId: Long = 0

    var expenseCategory: String? = null

    var eligibleExpenseCode = ""
}
