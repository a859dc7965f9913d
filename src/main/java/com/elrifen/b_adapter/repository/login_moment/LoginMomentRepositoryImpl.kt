/*
 * Adapts LoginMomentStorage to TimeHolder and passes the login moment through in milliseconds. The
 * storage is field-injected and must be set before either method runs.
 */
package com.elrifen.b_adapter.repository.login_moment

import app.storage.LoginMomentStorage
import server.TimeHolder

import javax.inject.Inject

class LoginMomentRepositoryImpl : TimeHolder {
    @Inject
    lateinit var loginMomentStorage: LoginMomentStorage

    /**
     * Returns 0L when the storage throws the nested IOException.
     */
    override fun getTimeMillis(): Long = try {
            loginMomentStorage.getLoginMoment()
        } catch (exception: IOException) {
            0L
        }

    override fun setTimeMillis(timeMillis: Long) = try {
            loginMomentStorage.setLoginMoment(timeMillis)
        } catch (exception: IOException) {
        }

    class IOException : RuntimeException()
}
