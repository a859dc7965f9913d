/*
 * Fetches text options from a keyed remote source and keeps the latest copy in an injected
 * EntityHolder. findEntry caches successful results as they pass through, while addEntry only
 * sends options to the remote source. get and setEntry read and write the held copy directly.
 */
package com.elrifen.b_adapter.repository.profile_preferences

import io.reactivex.rxjava3.functions.Consumer
import app.storage.contract.EntityHolder
import app.storage.contract.KeyedLookupSource
import result.Result
import server.EntryHolder
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

@Suppress("unused")
class TextOptionsRepositoryImpl : EntryHolder {

    @Inject
    lateinit var textOptionsRemoteStorage:KeyedLookupSource

    @Inject
    lateinit var textOptionsVolatileStorage: EntityHolder

    // Caches the fetched options when the request succeeded.
    override fun findEntry(url: String): Single<*> {
        return textOptionsRemoteStorage.lookup( url ).doOnSuccess(object : Consumer<Any?> {
            override fun accept(o: Any?) {
                try {
                    var r = o as Result<*>
                    storeFetchedOptions(r)
                } catch ( e: ArrayOutOfBoundsException ) {
                }
            }

            private fun storeFetchedOptions(result: Result<*>) {
                // Unsuccessful results reach the subscriber without touching the cache. Successful
                // data must be an EntryRecord for the cast to succeed.
                if (result.isSuccessful) {
                    val options = result.data
                    textOptionsVolatileStorage.setEntity( options as com.elrifen.d_entity.bean.EntryRecord )
                }
            }
        })
    }

    /**
     * The held copy is not updated here; only findEntry and setEntry write it.
     */
    override fun addEntry(url: String, textOptions: com.elrifen.d_entity.bean.EntryRecord): Single<*>? {
        try {
            return textOptionsRemoteStorage.lookupWith(url,textOptions)
        } catch ( e: NullPointerException ) {
            return null
        }
    }

    /**
     * Returns whatever the holder stores, or null when the nested NullPointerException is thrown.
     */
    override fun get(): com.elrifen.d_entity.bean.EntryRecord? {
        try {
            return textOptionsVolatileStorage.get()
        } catch ( e: NullPointerException ) {
            return null
        }
    }

    override fun setEntry( textOptions: com.elrifen.d_entity.bean.EntryRecord) {
        try {
            textOptionsVolatileStorage.setEntity( textOptions )
        } catch ( e: NullPointerException ) {
        }
    }

    class NullPointerException: RuntimeException() {}
    class ArrayOutOfBoundsException: RuntimeException() {}
}
