/*
 * Declares fetching configuration by user token and URL as an untyped Single.
 */
package configuration

import io.reactivex.rxjava3.core.Single

interface ClientConfigurationRemoteStorage {
    fun fetchConfiguration( userToken: String, url: String ): Single<*>
}
