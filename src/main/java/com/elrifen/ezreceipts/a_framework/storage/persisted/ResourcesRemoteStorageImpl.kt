/*
 * Links import readiness to resource syncing: when onImportReady fires, it passes every argument
 * unchanged to startSync on the ResourcesManager singleton. The empty injectable constructor lets
 * the injector create this class with no dependencies.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.entity.callback.ImportCallback
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import javax.inject.Inject

class ResourcesRemoteStorageImpl @Inject constructor() : ImportCallback {

    override fun onImportReady(
        module: String?,
        userToken: String,
        settings: CfmsSettingsEntity?,
        additionalData: Map<*, *>?,
        clientConfiguration: ClientConfiguration2
    ) {
        ResourcesManager.getInstance()
            .startSync(module, userToken, settings, additionalData, clientConfiguration)
    }
}
