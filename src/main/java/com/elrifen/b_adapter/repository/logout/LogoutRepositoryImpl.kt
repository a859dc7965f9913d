package com.elrifen.b_adapter.repository.logout

import logout.LogoutRemoteStorage
import server.PairMapper

import y8.q_2

import javax.inject.Inject

class LogoutRepositoryImpl : PairMapper {
    @Inject
    lateinit var logoutRemoteStorage: LogoutRemoteStorage

    /**
     * The returned q_2 comes unchanged from the remote storage.
     */
    override fun mapPair(userToken: String, url: String): q_2<*> {
        return logoutRemoteStorage.mapPair(userToken, url)
    }

    class ParseException : RuntimeException()
}
