/*
 * Describes a change to an auto-pay program option: the option type id, an optional effective date
 * string and the option value, compared by all three.
 */
package com.elrifen.d_entity.bean

class AutoPayOptionChangeEntity(
    var programOptionTypeId: Int,
    var effectiveDate: String?,
    var option: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPayOptionChangeEntity) return false

        if (programOptionTypeId != other.programOptionTypeId) return false
        if (effectiveDate != other.effectiveDate) return false
        return option == other.option
    }

    /**
     * Starts from the raw id, and a null date adds 0, so id 2 with no date and option hash h gives
     * 31*(31*2)+h = 1922+h.
     */
    override fun hashCode(): Int {
        var result = programOptionTypeId
        result = 31 * result + (effectiveDate?.hashCode() ?: 0)
        result = 31 * result + option.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoPayOptionChangeEntity(programOptionTypeId=$programOptionTypeId, effectiveDate=$effectiveDate, option=$option)"
    }


}
