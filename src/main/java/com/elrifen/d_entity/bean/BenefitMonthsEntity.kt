/*
 * Mutable holder pairing commuter benefit header data with an untyped, initially empty list of
 * months.
 */
package com.elrifen.d_entity.bean

class BenefitMonthsEntity {
    var header: CommuterBenefitData = CommuterBenefitData()
    var months: MutableList<Any> = mutableListOf()
}
