/*
 * Stores one WellnessEntity and returns it; both the setter and the getter allow null.
 */
package storage

import com.elrifen.d_entity.bean.WellnessEntity

interface WellnessVolatileStorage {
    fun get(): WellnessEntity?
    fun setWellness(bean: WellnessEntity?)
}
