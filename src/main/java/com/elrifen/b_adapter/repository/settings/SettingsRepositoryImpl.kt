/*
 * Sends feedback text with a url to the remote settings storage and returns its Single unchanged;
 * nothing is caught, so failures propagate.
 */
package com.elrifen.b_adapter.repository.settings

import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import server.PairQuery
import settings.SettingsRemoteStorage

class SettingsRepositoryImpl : PairQuery {
    @Inject lateinit var settingsRemoteStorage: SettingsRemoteStorage

    override fun findPair(feedback: String, url: String): Single<*> {
        return settingsRemoteStorage.sendFeedback(feedback, url)
    }
}
