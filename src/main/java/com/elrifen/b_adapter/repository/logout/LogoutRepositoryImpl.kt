/*
 * Implements PairMapper by passing the user token and URL to the remote logout call. The injected
 * storage must be set before mapPair runs.
 */
package com.elrifen.b_adapter.repository.logout

import logout.LogoutRemoteStorage
import server.PairMapper

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LogoutRepositoryImpl : PairMapper {
    @Inject
    lateinit var logoutRemoteStorage: LogoutRemoteStorage

    /**
     * The returned Single comes unchanged from the remote storage.
     */
    override fun mapPair(userToken: String, url: String): Single<*> {
        return logoutRemoteStorage.logout(userToken, url)
    }

    class ParseException : RuntimeException()
}
