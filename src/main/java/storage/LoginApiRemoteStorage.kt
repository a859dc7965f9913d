/*
 * Declares the login calls: token login, username-and-password and Auth0-token logins, password
 * recovery, pending-action updates, Auth0 authorization, and Gov login with its auth-token
 * request. Every call returns Single<Any>, so callers cast the emitted value themselves.
 */
package storage

import com.elrifen.d_entity.bean.GetGovLoginAuthTokenEntity
import io.reactivex.rxjava3.core.Single

interface LoginApiRemoteStorage {
    fun login(loginToken: String, isRegistered: Boolean, isClaim: Boolean): Single<Any>
    fun loginWithAuth0(username: String, password: String, secureAppOpened: Boolean): Single<Any>
    fun loginWithAuth0Token(auth0Token: String): Single<Any>
    fun recoverPassword(emailAddress: String): Single<Any>
    fun updatePendingActions(auth0Token: String, id: String): Single<Any>
    fun getAuth0Authorization(auth0Token: String): Single<Any>
    fun loginWithGov(govLogin: String): Single<Any>
    fun getGovLoginAuthToken(getGovLoginAuthTokenEntity: GetGovLoginAuthTokenEntity): Single<Any>
}
