/*
 * Holds a dependent's numeric id with start and end date strings, exposes them through plain
 * getters, and compares instances by all three.
 */
package com.elrifen.d_entity.bean

class ExplicitlyNamedDependentEntity(
    val id: Long,
    val startDate: String,
    val endDate: String
) {
    /**
     * Returns the stored string unchanged, with no date parsing or formatting.
     */
    fun getStartDateText(): String {
        return startDate
    }

    fun getEndDateText(): String {
        return endDate
    }

    fun getIdValue(): Long {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplicitlyNamedDependentEntity) return false

        if (id != other.id) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the upper and lower 32 bits, so ids 1 and 4294967296 hash alike,
        // while equals still tells them apart.
        var result = id.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExplicitlyNamedDependentEntity(id=$id, startDate=$startDate, endDate=$endDate)"
    }


}
