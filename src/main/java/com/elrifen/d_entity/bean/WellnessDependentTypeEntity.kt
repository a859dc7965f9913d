/*
 * Describes a dependent type by code, name and eligible-dependent code, with value equality across
 * all three.
 */
package com.elrifen.d_entity.bean

class WellnessDependentTypeEntity(
        val code: String,
        val name: String,
        val eligibleDependentCode: String
) {
    /**
     * Each field is checked in turn, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WellnessDependentTypeEntity) {
            return false
        }

        if (code != other.code) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (eligibleDependentCode != other.eligibleDependentCode) {
            return false
        }
        return true
    }

    /**
     * With hashes c, n and e for the three strings, the result is 961c + 31n + e in Int
     * arithmetic, so it can wrap.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + eligibleDependentCode.hashCode()
        return result
    }

    override fun toString(): String = "WellnessDependentTypeEntity(code=$code, name=$name, eligibleDependentCode=$eligibleDependentCode)"


}
