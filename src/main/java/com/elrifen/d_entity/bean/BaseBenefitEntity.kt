package com.elrifen.d_entity.bean

/**
 * Common base of the benefit entities; each one supplies its own label.
 */
abstract class BaseBenefitEntity {
    abstract fun getLabel(): String
}
