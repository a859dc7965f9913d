/*
 * Adapts AppPersistentStorage to the TextHolder interface by forwarding each call to the injected
 * storage: the text read is the app version, while the text written becomes the stored user name.
 */
package com.elrifen.b_adapter.repository.app

import appinfo.AppPersistentStorage
import server.TextHolder
import javax.inject.Inject

/**
 * The app's version and the user name it reports, kept by [AppPersistentStorage].
 */
class AppRepositoryImpl : TextHolder {

    /**
     * Must be injected before any other call, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPersistentStorage: AppPersistentStorage

    override fun getText(): String = appPersistentStorage.getAppVersion()

    override fun setText(text: String) {
        appPersistentStorage.setUsername(text)
    }

    override fun getLabel(): String = appPersistentStorage.getVersionSuffix()

    override fun getUrlFormat(): String = appPersistentStorage.getUrlFormat()

    override fun getApplicationId(): String = appPersistentStorage.getApplicationId()
}
