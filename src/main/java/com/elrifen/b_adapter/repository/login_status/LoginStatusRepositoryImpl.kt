/*
 * Adapts LoginStatusStorage to FlagHolder and exposes the logged-in state as a flag. The storage
 * is field-injected and must be set before either method runs.
 */
package com.elrifen.b_adapter.repository.login_status

import loginstatus.LoginStatusStorage
import server.FlagHolder

import javax.inject.Inject

class LoginStatusRepositoryImpl : FlagHolder {
    @Inject
    lateinit var loginStatusStorage: LoginStatusStorage

    /**
     * Reports logged out when the storage throws the nested IOException.
     */
    override fun isFlag(): Boolean = try {
            loginStatusStorage.isLoggedIn()
        } catch (exception: IOException) {
            false
        }

    override fun setFlag(value: Boolean) = try {
            loginStatusStorage.setLoggedIn(value)
        } catch (exception: IOException) {
        }

    class IOException : RuntimeException()
}
