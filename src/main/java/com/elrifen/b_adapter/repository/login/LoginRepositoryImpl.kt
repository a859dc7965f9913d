/*
 * Acts as the LoginSettingsStore by passing each call to one of five injected storages: persistent
 * login state, volatile login settings and flags, volatile login options, the remote login API and
 * the remote maintenance check. Methods that return Single hand back the storage's stream
 * unchanged, so the caller subscribes and chooses the scheduler. Almost every method wraps its
 * call in a catch for the nested NullPointerException and then returns null, false or 0, or does
 * nothing; lookupPair has no such guard.
 */
package com.elrifen.b_adapter.repository.login

import storage.LoginApiRemoteStorage
import storage.LoginOptionsVolatileStorage
import storage.LoginPersistentStorage
import settings.LoginSettingsStorage
import serverstate.ServerInMaintenanceModeRemoteStorage
import com.elrifen.d_entity.bean.ActiveVisibleFlags
import com.elrifen.d_entity.bean.GetGovLoginAuthTokenEntity
import com.elrifen.d_entity.bean.GovSettingsEntity
import com.elrifen.d_entity.bean.LoginOptions
import com.elrifen.d_entity.bean.LoginSettingsEntity
import server.LoginSettingsStore
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

class LoginRepositoryImpl : LoginSettingsStore {

    /**
     * The class has no constructor parameters, so the component must inject its members before any
     * method runs; reading an unset lateinit field throws UninitializedPropertyAccessException,
     * which none of the catches below handle.
     */
    @Inject
    lateinit var loginPersistentStorage: LoginPersistentStorage

    /**
     * Backs two pairs of methods: getSecurityPolicy and setSecurityPolicy share loginFlags, and
     * getLoginSettingsSnapshot and setLoginSettings share loginSettings, apart from the persistent
     * settings that getLoginSettings reads.
     */
    @Inject
    lateinit var loginSettingsVolatileStorage: LoginSettingsStorage

    @Inject
    lateinit var loginOptionsVolatileStorage: LoginOptionsVolatileStorage

    @Inject
    lateinit var loginApiRemoteStorage: LoginApiRemoteStorage

    @Inject
    lateinit var serverInMaintenanceModeRemoteStorage: ServerInMaintenanceModeRemoteStorage

    override fun getStatus(): Single<*>? {
        // Only an exception thrown while the Single is being built is caught; a failure after
        // subscription reaches the subscriber as onError, and a null return stands for the caught
        // exception, so callers check for null before subscribing.
        return try {
            serverInMaintenanceModeRemoteStorage.checkMaintenanceMode()
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun openSession(authOToken: String): Single<*>? {
        return try {
            loginApiRemoteStorage.loginWithAuth0Token(authOToken)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun setActive(active: Boolean) {
        // A caught exception is discarded, so the caller gets no sign that the write failed.
        try {
            loginPersistentStorage.setActive(active)
        } catch (e: NullPointerException) {

        }
    }

    override fun getLoginSettings(): LoginSettingsEntity? {
        return try {
            loginPersistentStorage.get()
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun updateLoginSettings(entity: LoginSettingsEntity?) {
        try {
            loginPersistentStorage.save(entity)
        } catch (e: NullPointerException) {

        }
    }

    override fun getSecurityPolicy(): ActiveVisibleFlags? {
        return try {
            loginSettingsVolatileStorage.loginFlags
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun isEnabled(): Boolean {
        // Here and in isVerified and isLocked, the caught exception yields false, so a false
        // result does not tell a stored false from a failed read.
        return try {
            loginPersistentStorage.isEnabled()
        } catch (e: NullPointerException) {
            false
        }
    }

    override fun isVerified(): Boolean {
        return try {
            loginPersistentStorage.isVerified()
        } catch (e: NullPointerException) {
            false
        }
    }

    override fun isLocked(): Boolean {
        return try {
            loginPersistentStorage.isLocked()
        } catch (e: NullPointerException) {
            false
        }
    }

    override fun lookupName(emailAddress: String): Single<*>? {
        return try {
            loginApiRemoteStorage.recoverPassword(emailAddress)
        } catch (e: NullPointerException) {
            null
        }

    }

    override fun lookupPair(auth0Token: String, id: String): Single<*>? {
        // Unlike its neighbours this call has no catch, so any exception from updatePendingActions
        // reaches the caller directly.
        return loginApiRemoteStorage.updatePendingActions(auth0Token, id)
    }

    override fun setLoginOptions(loginOptions: LoginOptions) {
        try {
            loginOptionsVolatileStorage.setLoginData(loginOptions)
        } catch (e: NullPointerException) {
        }
    }

    override fun findKey(auth0Token: String): Single<*>? {
        return try {
            loginApiRemoteStorage.getAuth0Authorization(auth0Token)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun clearCache() {
        try {
            loginPersistentStorage.clearCache()
        } catch (e: NullPointerException) {
        }
    }

    override fun submitLogin(getGovLoginAuthTokenEntity: GetGovLoginAuthTokenEntity): Single<*>? {
        return try {
            loginApiRemoteStorage.getGovLoginAuthToken(getGovLoginAuthTokenEntity)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun setSecurityPolicy(loginSetupMethod: ActiveVisibleFlags) {
        try {
            loginSettingsVolatileStorage.loginFlags = loginSetupMethod
        } catch (e: NullPointerException) {

        }
    }

    override fun authenticate(
            username: String,
            password: String,
            extendedSession: Boolean
    ): Single<*>? {
        return try {
            loginApiRemoteStorage.loginWithAuth0(username, password, extendedSession)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun getLoginSettingsSnapshot(): LoginSettingsEntity? {
        return try {
            loginSettingsVolatileStorage.loginSettings
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun getUserName(): String? {
        return try {
            loginPersistentStorage.userName()
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun removeKey(username: String) {
        try {
            loginPersistentStorage.removeKey(username)
        } catch (e: NullPointerException) {
        }
    }

    override fun setLoginSettings(loginSettings: LoginSettingsEntity) {
        try {
            loginSettingsVolatileStorage.loginSettings = loginSettings
        } catch (e: NullPointerException) {

        }
    }

    override fun getLoginOptions(): LoginOptions? {
        return try {
            loginOptionsVolatileStorage.get()
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun verifyKey(accessToken: String): Single<*>? {
        return try {
            loginApiRemoteStorage.loginWithGov(accessToken)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun connect(loginToken: String, usesLocalSnx: Boolean, usesYubiKey: Boolean): Single<*>? {
        return try {
            // Both flags are Boolean, so swapping usesLocalSnx and usesYubiKey at a call site
            // still compiles; login receives them in exactly this order.
            loginApiRemoteStorage.login(loginToken, usesLocalSnx, usesYubiKey)
        } catch (e: NullPointerException) {
            null
        }
    }

    @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchFieldException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
    )
    override fun checkAvailable(): Boolean {
        return try {
            loginPersistentStorage.checkAvailable()
        } catch (e: NullPointerException) {
            false
        }
    }

    override fun getLoginConfig(): GovSettingsEntity? {
        return try {
            loginPersistentStorage.loginConfig()
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun getTimeout(): Long {
        return try {
            loginPersistentStorage.timeout()
        } catch (e: NullPointerException) {
            // A caller cannot tell a stored timeout of 0 from this fallback.
            0
        }
    }

    /**
     * Inside this class the nested type shadows the platform NullPointerException, so every catch
     * above matches only this class; a platform NullPointerException or any other exception
     * propagates to the caller.
     */
    class NullPointerException : RuntimeException()
}
