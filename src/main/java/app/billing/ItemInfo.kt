package app.billing

import com.elrifen.d_entity.bean.WWDate
import java.io.Serializable

/**
 * One claim item as shown in the submit flow. missingDataType is null when nothing is missing.
 */
class ItemInfo(
    val patient: DependentDetails?,
    val patientNameAlt: String?,
    val expenseType: ExpenseTypeInfo?,
    val amount: Double,
    val description: String?,
    val serviceDate: WWDate?,
    val notes: String?,
    val taxDiscountMode: TaxDiscountMode?,
    val missingDataType: MissingDataType?
) : Serializable {
    /** Set by the summary screen: whether the item can be edited, and removed, there. */
    var isEditable: Boolean = false
    var isDeletable: Boolean = false

    /** Name of the account that pays this item; null or empty when none was chosen. */
    var accountName: String? = null

    /** How the paying account may be picked (e.g. PAY_FROM_SELECTED_ACCOUNT_OR_ANY_OK_TO_PAY_ACCOUNTS). */
    var payFromOption: String? = null
}
