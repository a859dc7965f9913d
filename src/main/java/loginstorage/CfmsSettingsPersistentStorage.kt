/*
 * Saves and finds CFMS settings per user name; both methods accept null, and find may return null.
 */
package loginstorage

import com.elrifen.d_entity.bean.CfmsSettingsEntity

interface CfmsSettingsPersistentStorage {
    fun find(username: String?): CfmsSettingsEntity?
    fun save(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?)
}
