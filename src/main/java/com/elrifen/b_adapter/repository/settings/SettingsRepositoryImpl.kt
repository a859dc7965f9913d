package com.elrifen.b_adapter.repository.settings

import javax.inject.Inject
import reactive.ResultStream
import server.PairQuery
import settings.SettingsRemoteStorage

class SettingsRepositoryImpl : PairQuery {
    @Inject lateinit var settingsRemoteStorage: SettingsRemoteStorage

    /**
     * Order matters: feedback goes first and url second, as findPair on the storage expects.
     */
    override fun findPair(feedback: String, url: String): ResultStream<*> {
        return settingsRemoteStorage.findPair(feedback, url)
    }
}
