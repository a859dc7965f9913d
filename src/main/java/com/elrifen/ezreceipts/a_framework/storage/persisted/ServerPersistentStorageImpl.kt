/*
 * Stores and resolves the selected run mode. setHostName saves a raw string under the
 * "runModeValue" preference. get reads that string back and keeps it only if RunMode.find
 * recognises it; otherwise it falls back to getDefaultRunMode, which tries the run mode named in
 * the app resources and then RunMode.defaultMode.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.RunMode
import runmode.ServerPersistentStorage
import logging.LoggerFactory
import logging.Logger
import javax.inject.Inject

class ServerPersistentStorageImpl @Inject constructor() : ServerPersistentStorage {
    private val logger: Logger = LoggerFactory.getInstance().getLogger(ServerPersistentStorageImpl::class.java)

    /**
     * Resolves the run mode configured in the app resources, falling back to [RunMode.defaultMode].
     * @return the default run mode as a string
     */
    override fun getDefaultRunMode(): String {
        var result = RunMode.find(EzReceiptsApp.getInstance().getString(ResourceIds2.defaultRunMode))
        if (result == null) {
            result = RunMode.defaultMode()
        }
        logger.e("Default run mode is: " + result!!.value)
        return result.value
    }

    override fun setHostName(hostName: String) {
        AppPreferences.getInstance().putString("runModeValue", hostName)
    }

    /**
     * A missing or unrecognised stored value is not treated as an error here; it quietly yields
     * the default run mode instead.
     */
    override fun get(): String {
        val result: RunMode? =
            RunMode.find(AppPreferences.getInstance().getString("runModeValue"))
        if (result != null) {
            logger.e("Run mode is: " + result.value)
            return result.value
        }
        return getDefaultRunMode()
    }
}
