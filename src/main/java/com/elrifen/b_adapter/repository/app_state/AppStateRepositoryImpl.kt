package com.elrifen.b_adapter.repository.app_state

import appstatestorage.AppStateVolatileStorage
import server.AppStateRepository
import javax.inject.Inject

/**
 * One flag under several names: the loading screen resets it (setReady(false)) and the screens ask
 * it whether they must restart (isRestartRequired, shouldFinishActivity).
 */
class AppStateRepositoryImpl : AppStateRepository {

    @Inject
    lateinit var appStateVolatileStorage: AppStateVolatileStorage

    override fun isReady(): Boolean = appStateVolatileStorage.isReady()

    override fun setReady(ready: Boolean) {
        appStateVolatileStorage.setReady(ready)
    }

    override fun isRestartRequired(): Boolean = appStateVolatileStorage.isReady()

    override fun shouldFinishActivity(): Boolean = appStateVolatileStorage.isReady()
}
