/*
 * Keeps the saved LoginSettingsEntity and its flags. save accepts null and get may return null,
 * while Gov settings come back nullable through loginConfig. The other calls report enabled,
 * verified, locked and available states.
 */
package storage

import com.elrifen.d_entity.bean.GovSettingsEntity
import com.elrifen.d_entity.bean.LoginSettingsEntity

interface LoginPersistentStorage {
    fun setActive(active: Boolean)
    fun get(): LoginSettingsEntity?
    fun save(entity: LoginSettingsEntity?)
    fun isEnabled(): Boolean
    fun isVerified(): Boolean
    fun isLocked(): Boolean
    fun clearCache()
    fun userName(): String?
    fun removeKey(username: String)
    fun checkAvailable(): Boolean
    fun loginConfig(): GovSettingsEntity?
    fun timeout(): Long
}
