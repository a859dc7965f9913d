package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.CfmsSettingsEntity
import loginstorage.CfmsSettingsPersistentStorage
import app.storage.CfmsSettingsRemoteStorage
import server.Linker
import javax.inject.Inject

class CfmsSettingsRepositoryImpl : Linker {

    //region Persistent storage dependency.

    @Inject
    lateinit var cfmsSettingsPersistentStorage: CfmsSettingsPersistentStorage

    //endregion

    //region Remote storage dependency.

    @Inject
    lateinit var cfmsSettingsRemoteStorage: CfmsSettingsRemoteStorage

    /**
     * The stored settings for the username supply the settings tag sent along; the token and url are
     * forwarded unchanged.
     */
    override fun createLink(
            userToken: String,
            username: String,
            url: String

    ) = cfmsSettingsRemoteStorage.fetchCfmsSettings(

            userToken,

            //The settings tag (version) of the stored cfms settings, or empty if there are none.
            cfmsSettingsPersistentStorage.find(

                    //The key of the stored cfms settings.
                    username)?.settingsVersion ?: "",

            url

    )//Fetch the CFMS settings remotely.

    //endregion

    override fun setLink(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?) {
        // Null arguments are passed through unchecked.
        cfmsSettingsPersistentStorage.save(cfmsSettingsEntity, username)
    }

    /**
     * Reads only persistent storage and makes no remote call.
     */
    override fun findLink(username: String?): CfmsSettingsEntity? = cfmsSettingsPersistentStorage.find(username)

}
