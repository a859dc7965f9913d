/*
 * Mutable expense type holding a code, a name and an amount, defaulting to empty and zero.
 */
package com.elrifen.d_entity.bean

class RolloverClaimExpenseType{
    var typeCode : String = ""
    var amount : Long = 0L
    var typeName = ""
}
