/*
 * Holds reimbursement headers, flags for showing and editing bank details, method values and an
 * optional bank account, and can be copied with clone.
 */
package com.elrifen.d_entity.bean

data class ReimbursementEntity(var headers: List<HeaderEntity>,
                           var showBankAccountDetailsOnClient: Boolean,
                           var editBankAccountDetailsOnClient: Boolean,
                           var reimbursementMethod: String?,
                           var bankAccount: BankAccountEntity?,
                           var methodCode: String) : Cloneable{
    companion object {}

    public override fun clone(): ReimbursementEntity {
        // Object.clone copies fields shallowly, so the copy shares its headers list and bank
        // account with the original.
        return super.clone() as ReimbursementEntity
    }
}
