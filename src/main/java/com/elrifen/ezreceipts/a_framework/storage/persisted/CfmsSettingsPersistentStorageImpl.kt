package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.google.gson.Gson
import loginstorage.CfmsSettingsPersistentStorage
import javax.inject.Inject

/**
 * CFMS settings of each user, kept in AppPreferences as JSON under a key made from the username.
 */
class CfmsSettingsPersistentStorageImpl @Inject constructor() : CfmsSettingsPersistentStorage {

    override fun find(username: String?): CfmsSettingsEntity? {
        val json = AppPreferences.getInstance().getString(CFMS_SETTINGS_KEY + username) ?: return null
        return Gson().fromJson(json, CfmsSettingsEntity::class.java)
    }

    /**
     * Saving null removes the stored settings of that user.
     */
    override fun save(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?) {
        if (cfmsSettingsEntity == null) {
            AppPreferences.getInstance().remove(CFMS_SETTINGS_KEY + username)
        } else {
            AppPreferences.getInstance().putString(CFMS_SETTINGS_KEY + username, Gson().toJson(cfmsSettingsEntity))
        }
    }

    companion object {
        private const val CFMS_SETTINGS_KEY = "cfmsSettings_"
    }
}
