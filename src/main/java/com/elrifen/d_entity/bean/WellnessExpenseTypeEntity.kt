/*
 * Describes an expense type by name, id and eligible-expense code, with value equality across all
 * three.
 */
package com.elrifen.d_entity.bean

class WellnessExpenseTypeEntity(
        val expenseName: String,
        val id: Long,
        val eligibleExpenseCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WellnessExpenseTypeEntity) {
            return false
        }

        if (expenseName != other.expenseName) {
            return false
        }
        // The ids are compared as Long values, so two types that share a name but have different
        // ids are unequal.
        if (id != other.id) {
            return false
        }
        if (eligibleExpenseCode != other.eligibleExpenseCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = expenseName.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so an id of 1 contributes 1 here.
        result = 31 * result + id.hashCode()
        result = 31 * result + eligibleExpenseCode.hashCode()
        return result
    }

    override fun toString(): String = "WellnessExpenseTypeEntity(expenseName=$expenseName, id=$id, eligibleExpenseCode=$eligibleExpenseCode)"


}
