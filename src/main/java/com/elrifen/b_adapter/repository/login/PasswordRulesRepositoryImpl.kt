/*
 * Implements Fetcher by returning the password-rules request from the injected remote storage for
 * the given username, or null when building it throws the nested IOException.
 */
package com.elrifen.b_adapter.repository.login

import password.PasswordRulesRemoteStorage
import server.Fetcher
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PasswordRulesRepositoryImpl : Fetcher {

    @Inject
    lateinit var passwordRulesRemoteStorage: PasswordRulesRemoteStorage

    override fun fetchOne(username: String): Single<*>? {
        return try {
            passwordRulesRemoteStorage.getPasswordRules(username)
        } catch (e: IOException) {
            null
        }
    }

    class IOException : RuntimeException()
}
