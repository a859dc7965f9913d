package com.elrifen.b_adapter.repository.login

import storage.PasswordRulesRemoteStorage
import server.Fetcher
import y8.q_2
import javax.inject.Inject

class PasswordRulesRepositoryImpl : Fetcher {

    @Inject
    lateinit var passwordRulesRemoteStorage: PasswordRulesRemoteStorage

    override fun fetchOne(username: String): q_2<*>? {
        return try {
            passwordRulesRemoteStorage.fetchOne(username)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * This class shadows the standard IOException, so fetchOne maps only this nested type to null.
     */
    class IOException : RuntimeException()
}
