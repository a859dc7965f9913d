package model

import java.io.Serializable

/**
 * A benefit plan: its dependent and expense types, its claims deadline and the features it
 * allows.
 */
class Plan : Serializable {
    val dependentTypes: MutableList<DependentType?> = ArrayList()

    var claimsDeadline = ClaimsDeadline()

    val expenseTypes: MutableList<ExpenseType> = ArrayList()

    var id: Long = 0

    var planCategory: String? = null

    var isIntegratedHra = false

    var isDobAndSsnRequiredForClaim = false

    var name = ""

    var saveItFeatureAllowed = false

    var isPmpAllowed = false

    var eobRequired = false

    var hasCustomPaymentCalendar = false

    var requireExplicitlyNamedDependent = false

    val explicitlyNamedDependents: MutableList<ExplicitlyNamedDependent> = ArrayList()
}
