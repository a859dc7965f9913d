package com.elrifen.b_adapter.repository.app_state

import appstatestorage.AppStateVolatileStorage
import server.AppStateRepository
import javax.inject.Inject

class AppStateRepositoryImpl : AppStateRepository {

    @Inject
    lateinit var appStateVolatileStorage: AppStateVolatileStorage

    override fun isReady(): Boolean = appStateVolatileStorage.isReady()

    override fun setReady(ready: Boolean) {
        appStateVolatileStorage.setReady(ready)
    }

    override fun isRestartRequired(): Boolean = appStateVolatileStorage.isRestartRequired()

    override fun shouldFinishActivity(): Boolean = appStateVolatileStorage.shouldFinishActivity()
}
