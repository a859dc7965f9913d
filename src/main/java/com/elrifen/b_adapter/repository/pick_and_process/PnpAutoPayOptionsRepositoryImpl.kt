/*
 * Keeps auto-pay options behind the ConfigStore interface, pairing a remote AccountService with an
 * in-memory EntryStore. getConfigValue reads the EntryStore first and falls back to a remote fetch
 * whose data is written back into it. Updates go straight to the remote side. The same store also
 * holds one pending DisplayItemEntity, and resetConfig clears both the entries and that pending
 * item.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity
import com.elrifen.d_entity.bean.DisplayItemEntity
import javax.inject.Inject
import repository.AccountService
import repository.EntryStore
import result.Result
import server.ConfigStore
import wrapper.ClaimsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PnpAutoPayOptionsRepositoryImpl : ConfigStore {
    @Inject
    lateinit var pnpAutoPayOptionsRemoteStorage: AccountService
    @Inject
    lateinit var pnpAutoPayOptionsVolatileStorage: EntryStore

    /**
     * Sends the change straight to the remote storage and leaves the cache alone, so
     * getConfigValue keeps serving whatever list is already stored.
     */
    override fun loadConfig(url: String, option: AutoPayOptionChangeEntity): Single<*> {
        return pnpAutoPayOptionsRemoteStorage.updateAccount(url, option)
    }

    // Serves the cached options; fetches and caches them remotely when nothing is cached yet
    override fun getConfigValue(url: String): Single<*> {
        // Wraps the cached list in ClaimsResponse; the catch handles only the nested IOException
        // declared in this class, turning it into a null wrapper.
        return Single.fromCallable {
            try {
                ClaimsResponse(pnpAutoPayOptionsVolatileStorage.get())
            } catch (ignored: IOException) {
                null
            }
        }
            .subscribeOn(AppSchedulers.io())
            .flatMap { wrap ->
                try {
                    // A null wrapper or a null value triggers a remote fetch, and the remote
                    // Result is emitted as is; an empty but non-null list counts as cached.
                    if (wrap?.value == null) {
                        return@flatMap pnpAutoPayOptionsRemoteStorage
                            .fetchAccount(url)
                            .observeOn(AppSchedulers.io())
                            .doOnSuccess { result ->
                                try {
                                    // Caching happens as a side effect on the io scheduler, with
                                    // the data cast to a nullable List; subscribers still receive
                                    // the untouched remote Result.
                                    pnpAutoPayOptionsVolatileStorage.setEntries((result as Result<*>).data as List<*>?)
                                }
                                catch (ignored: AutoPayOptionsIOException) {

                                }
                            }
                    }
                    // On a cache hit the stored value is rewrapped in Result, so both paths emit
                    // the same wrapper type.
                    return@flatMap Single.just(Result(wrap?.value))
                }
                catch (ignored: AutoPayOptionsIOException) {
                    return@flatMap null
                }
            }
    }

    /**
     * Returns the item stored by setConfigFile, or null when the store throws the nested
     * IOException.
     */
    override fun getConfigFile(): DisplayItemEntity? {
        try {
            return pnpAutoPayOptionsVolatileStorage.getPending()
        }
        catch (e: IOException) {
            return null
        }
    }

    /**
     * Only building the Completable sits inside the try; entries and then the pending item are
     * cleared later, on the io scheduler, once it is subscribed.
     */
    override fun resetConfig(): Completable? {
        try {
            return Completable.fromRunnable {
                pnpAutoPayOptionsVolatileStorage.setEntries(null)
                pnpAutoPayOptionsVolatileStorage.setPending(null)
            }.subscribeOn(AppSchedulers.io())
        }
        catch (e: IOException) {
            return null
        }
    }

    override fun listConfigs(): List<*>? {
        try {
            return pnpAutoPayOptionsVolatileStorage.get()
        }
        catch (e: IOException) {
            return null
        }

    }

    /**
     * Stores the item read back by getConfigFile; passing null clears it the same way resetConfig
     * does.
     */
    override fun setConfigFile(configEntity: DisplayItemEntity?) {
        try {
            pnpAutoPayOptionsVolatileStorage.setPending(configEntity)
        }
        catch (e: IOException) {

        }

    }

    /**
     * The catch clauses in this class name these nested types, not the java.io or Kotlin
     * exceptions of the same name.
     */
    class IOException : RuntimeException()

    class AutoPayOptionsIOException : RuntimeException()
}
