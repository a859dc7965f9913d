/*
 * Pairs an auto-pay option type's integer id with its code string and compares instances by both.
 */
package com.elrifen.d_entity.bean

class PnpAutoPayOptionsTypeEntity(var id: Int, var code: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PnpAutoPayOptionsTypeEntity) return false

        if (id != other.id) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // For id 3 and a code with hash h, the result is 31*3 + h = 93 + h.
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "PnpAutoPayOptionsTypeEntity(id=$id, code=$code)"
    }


}
