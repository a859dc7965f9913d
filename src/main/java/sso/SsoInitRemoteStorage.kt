/*
 * Calls SSO init at a URL with an array of parameter values and emits an untyped result.
 */
package sso

import io.reactivex.rxjava3.core.Single

interface SsoInitRemoteStorage {
    fun getSSOInit(url: String, paramsValues: Array<String>): Single<Any>
}
