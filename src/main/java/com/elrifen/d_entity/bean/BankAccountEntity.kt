/*
 * Holds a bank account's number, type, bank name and optional routing number, and compares by
 * value across all four fields. Since equals and hashCode use the same fields, two accounts that
 * are equal also land in the same hash bucket.
 */
package com.elrifen.d_entity.bean

class BankAccountEntity @JvmOverloads constructor(
        var accountNumber: String,
        var accountType: String,
        var bankName: String,
        var routingNumber: String? = null) : Cloneable {

    /**
     * Object.clone copies the field references, and every field is a String, so reassigning a
     * field on the copy leaves the original as it was.
     */
    public override fun clone(): BankAccountEntity {
        return super.clone() as BankAccountEntity
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankAccountEntity) {
            return false
        }

        if (accountNumber != other.accountNumber) {
            return false
        }
        if (accountType != other.accountType) {
            return false
        }
        if (bankName != other.bankName) {
            return false
        }
        if (routingNumber != other.routingNumber) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + bankName.hashCode()
        // A null routingNumber adds 0, so an account with no routing number still hashes without
        // error.
        result = 31 * result + (routingNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BankAccountEntity(accountNumber=$accountNumber, accountType=$accountType, bankName=$bankName, routingNumber=$routingNumber)"
}
