/*
 * Holds the employee settings in memory; both the setter and the getter allow null.
 */
package employeesettingsstorage

import com.elrifen.d_entity.bean.FourToggles

interface EmployeeSettingsVolatileStorage {
    fun setEmployeeSettings(bean: FourToggles?)
    fun get(): FourToggles?
}
