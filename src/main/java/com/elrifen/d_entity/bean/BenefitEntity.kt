/*
 * Abstract benefit that has an id, an amount and a description, and uses the description as its
 * label.
 */
package com.elrifen.d_entity.bean

abstract class BenefitEntity : BaseBenefitEntity() {
    var benefitId: Long = 0
    var amount: Double = 0.0
    var description: String = ""

    override fun getLabel(): String {
        return description
    }
}
