package com.elrifen.b_adapter.repository.login_status

import loginstatus.LoginStatusStorage
import server.FlagHolder

import javax.inject.Inject

class LoginStatusRepositoryImpl : FlagHolder {
    @Inject
    lateinit var loginStatusStorage: LoginStatusStorage

    /**
     * Only this class's own IOException is caught: it reads as false and turns a write into a
     * no-op.
     */
    override var flag: Boolean
        get() = try {
            loginStatusStorage.flag
        } catch (exception: IOException) {
            false
        }
        set(value) = try {
            loginStatusStorage.flag = value
        } catch (exception: IOException) {
        }

    class IOException : RuntimeException()
}
