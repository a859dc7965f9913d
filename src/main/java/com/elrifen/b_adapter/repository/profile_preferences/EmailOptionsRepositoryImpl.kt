/*
 * Passes email option lookups to an injected LookupSource, either by URL alone or by a list
 * together with a URL.
 */
package com.elrifen.b_adapter.repository.profile_preferences

import app.storage.contract.LookupSource
import server.Finder2
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

@Suppress("unused")
class EmailOptionsRepositoryImpl : Finder2 {

    @Inject
    lateinit var emailOptionsRemoteStorage:LookupSource

    /**
     * This returns null only when lookup throws the nested ArrayOutOfBoundsException. findByList
     * passes every exception through unchanged.
     */
    override fun findByKey(url: String): Single<*>? {
        try {
            return emailOptionsRemoteStorage.lookup( url )
        } catch ( e: ArrayOutOfBoundsException ) {
            return null
        }
    }

    override fun findByList(emailOptions:List<*>,url:String): Single<*> {
        return emailOptionsRemoteStorage.lookupIn(emailOptions,url)
    }

    class ArrayOutOfBoundsException: RuntimeException() {}
}
