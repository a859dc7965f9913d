/*
 * Fetches provider pages from a remote ItemRepository and caches each page in ProvidersStorage,
 * keyed by page number. Within this class, findIndex is the only method that writes cached pages
 * and clearIndex the only one that empties them. listIndex reads pages back without contacting the
 * remote side, and addIndex sends new providers straight to remote.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import com.elrifen.d_entity.bean.ProviderEntity
import javax.inject.Inject
import repository.ItemRepository
import providers.ProvidersStorage
import result.Result
import server.IndexStore
import io.reactivex.rxjava3.core.Single

class ProvidersRepositoryImpl : IndexStore {
    @Inject
    lateinit var providersRemoteStorage: ItemRepository
    @Inject
    lateinit var providersVolatileStorage: ProvidersStorage

    // Caches the fetched providers; a failed fetch leaves an empty list when nothing was cached
    override fun findIndex(page: Int, userName: String): Single<*> {
        // The remote Single is cast unchecked to a Result of providers so its data can be cached;
        // subscribers get the same Result whichever branch runs.
        return (providersRemoteStorage.fetchItem(page, userName) as Single<Result<List<ProviderEntity>>>)
            .doOnSuccess { result ->
                try {
                    if (result.isSuccess) {
                        providersVolatileStorage.setItems(page, result.data)
                    }
                    else if (providersVolatileStorage.get(page).isEmpty()) {
                        providersVolatileStorage.setItems(page, emptyList<ProviderEntity>())
                    }
                }
                catch (e: ProvidersNullPointerException) {

                }
            }
    }

    override fun addIndex(url: String, providerEntity: ProviderEntity): Single<*> {
        return providersRemoteStorage.saveItem(url, providerEntity)
    }

    /**
     * Empties every cached page; the catch swallows only the nested NullPointerException declared
     * below, which shadows Kotlin's.
     */
    override fun clearIndex() {
        try {
            providersVolatileStorage.clear()
        }
        catch (e: NullPointerException) {

        }
    }

    /**
     * Reads a cached page by number, giving null only when the store throws that nested
     * NullPointerException.
     */
    override fun listIndex(int: Int): List<*>? {
        try {
            return providersVolatileStorage.get(int)
        }
        catch (e: NullPointerException) {
            return null
        }
    }

    class NullPointerException : RuntimeException()
    class ProvidersNullPointerException : RuntimeException()
}
