package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.CfmsSettingsEntity
import loginstorage.CfmsSettingsPersistentStorage
import app.storage.CfmsSettingsRemoteStorage
import repositories.CfmsSettingsRepository
import javax.inject.Inject

class CfmsSettingsRepositoryImpl : CfmsSettingsRepository {

    //region Persistent storage dependency.

    @Inject
    lateinit var cfmsSettingsPersistentStorage: CfmsSettingsPersistentStorage

    //endregion

    //region Remote storage dependency.

    @Inject
    lateinit var cfmsSettingsRemoteStorage: CfmsSettingsRemoteStorage

    /**
     * The stored settings for the username supply the hash sent along; the token and url are
     * forwarded unchanged.
     */
    override fun find(
            userToken: String,
            username: String,
            url: String

    ) = cfmsSettingsRemoteStorage.createCfmsUserHash(

            userToken,

            //The user hash of the stored cfms settings, or empty if there are none.
            cfmsSettingsPersistentStorage.find(

                    //The key of the stored cfms settings.
                    username)?.cfmsUserHash() ?: "",

            url

    )//Create CFMS hash user remotely.

    //endregion

    override fun set(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?) {
        // Null arguments are passed through unchecked.
        cfmsSettingsPersistentStorage.save(cfmsSettingsEntity, username)
    }

    /**
     * Reads only persistent storage and makes no remote call.
     */
    override fun get(username: String?): CfmsSettingsEntity? = cfmsSettingsPersistentStorage.find(username)

}
