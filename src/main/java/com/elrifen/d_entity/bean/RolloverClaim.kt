/*
 * Mutable holder for a rollover claim whose nested parts start as default-built objects. Only the
 * three String? fields and rolloverClaimDetail can be null.
 */
package com.elrifen.d_entity.bean

class RolloverClaim{
    var claimId : Long = 0L
    var enabled : Boolean = false
    var claimNumber : String? = null
    var reason : String? = null
    var description : String? = null
    var rolloverClaimDetail: NameParts? = null
    var expired : Boolean =false
    var note : String = ""
    var claimExpenses = PaymentEntity()
    var claimInfo = LabeledId()
    var expenseType = RolloverClaimExpenseType()
    var activity = DependentEntity()
    var summary = Summary()

}
