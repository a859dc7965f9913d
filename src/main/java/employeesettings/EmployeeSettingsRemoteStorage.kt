/*
 * Fetches and saves the four-toggle employee settings at a given URL; each call returns an untyped
 * Single.
 */
package employeesettings

import com.elrifen.d_entity.bean.FourToggles
import io.reactivex.rxjava3.core.Single

interface EmployeeSettingsRemoteStorage {
    fun fetchSettings(url: String): Single<*>
    fun fetchSettingsForUser(userToken: String, url: String): Single<*>
    fun saveSettings(url: String, employeeSettingsEntity: FourToggles): Single<*>
}
