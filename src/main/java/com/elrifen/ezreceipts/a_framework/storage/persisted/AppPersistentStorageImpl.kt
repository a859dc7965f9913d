package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.security.CrashReporter
import com.elrifen.ezreceipts.EzReceiptsApp
import appinfo.AppPersistentStorage
import javax.inject.Inject

class AppPersistentStorageImpl @Inject constructor(): AppPersistentStorage {

    override fun getAppVersion(): String {
        // Returned as-is; not read from the build.
        return "3.2.0.38"
    }


    override fun setUsername(username: String) {

        try {
            val crash = CrashReporter.getInstance()
            crash.setCrashlyticsEnabled(username)

        } catch (ex: Exception) {
        }
    }


    /**
     * Always empty, so anything that appends it gets the version unchanged.
     */
    override fun getVersionSuffix(): String {
        return ""
    }


    /**
     * This build names no web URL format, so the web URL is the application id.
     */
    override fun getUrlFormat(): String {
        return ""
    }

    /**
     * The application's package name.
     */
    override fun getApplicationId(): String {
        return EzReceiptsApp.getInstance().packageName
    }

    class Exception : RuntimeException()

}
