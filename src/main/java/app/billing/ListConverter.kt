package app.billing

import com.elrifen.d_entity.bean.DependentEntity

/**
 * Turns lists of entities into the details the screens list.
 */
object ListConverter {

    /**
     * Each dependent becomes its name parts and relationship code, in the same order.
     */
    @JvmStatic
    fun fromDependents(dependents: ArrayList<DependentEntity>): List<DependentDetails> =
        dependents.mapNotNull { ConverterHolder.addressInfo.convertExpenseAddress(it) }

    /**
     * The dependent's name parts and relationship code, or null for no dependent.
     */
    @JvmStatic
    fun fromEntity(dependent: DependentEntity?): DependentDetails? =
        ConverterHolder.addressInfo.convertExpenseAddress(dependent)
}
