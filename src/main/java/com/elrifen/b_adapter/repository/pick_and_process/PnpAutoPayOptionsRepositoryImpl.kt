package com.elrifen.b_adapter.repository.pick_and_process

import a8.a_2
import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity
import com.elrifen.d_entity.bean.DisplayItemEntity
import javax.inject.Inject
import repository.AccountService
import repository.EntryStore
import result.Result
import server.ConfigStore
import wrapper.ClaimsResponse
import y8.b_2
import y8.q_2

class PnpAutoPayOptionsRepositoryImpl : ConfigStore {
    @Inject
    lateinit var pnpAutoPayOptionsRemoteStorage: AccountService
    @Inject
    lateinit var pnpAutoPayOptionsVolatileStorage: EntryStore

    override fun loadConfig(url: String, option: DisplayItemEntity): q_2<Result<*>> {
        return pnpAutoPayOptionsRemoteStorage.updateOption(url, option)
    }

    // Serves the cached options; fetches and caches them remotely when nothing is cached yet
    override fun getAutoPayOptions(url: String): q_2<Result<List<DisplayItemEntity>?>> {
        return q_2.k {
            try {
                // Only the nested IOException declared in this class is caught here; other
                // exceptions from the read propagate.
                ClaimsResponse(pnpAutoPayOptionsVolatileStorage.get())
            } catch (ignored: IOException) {
                null
            }
        }
            .u(a_2.a())
            .j { wrap ->
                try {
                    // An empty cache is detected through the wrapped value, so a cached null and a
                    // cache never filled both take the remote path.
                    if (wrap.value() == null) {
                        return@j pnpAutoPayOptionsRemoteStorage
                            .fetchOptions(url)
                            .n(a_2.a())
                            .g { result ->
                                try {
                                    // The fetched list is cached before it is passed on, so the
                                    // next call is served locally; a failure to store it is
                                    // ignored.
                                    pnpAutoPayOptionsVolatileStorage.setEntries(result.data)
                                }
                                catch (ignored: AutoPayOptionsIOException) {

                                }
                            }
                    }
                    // On a cache hit the list is wrapped in a Result with no remote call.
                    return@j q_2.l(Result(wrap.value()))
                }
                catch (ignored: AutoPayOptionsIOException) {
                    return@j null
                }
            }
    }

    override fun getConfigFile(): AutoPayOptionChangeEntity? {
        try {
            return pnpAutoPayOptionsVolatileStorage.getPending()
        }
        catch (e: IOException) {
            return null
        }
    }

    override fun resetConfig(): b_2? {
        try {
            return b_2.g {
                pnpAutoPayOptionsVolatileStorage.setEntries(null)
                // The option list and the pending change are cleared together, so the next options
                // read goes remote again.
                pnpAutoPayOptionsVolatileStorage.setPending(null)
            }.k(a_2.a())
        }
        catch (e: IOException) {
            return null
        }
    }

    override fun listConfigs(): List<DisplayItemEntity?>? {
        try {
            return pnpAutoPayOptionsVolatileStorage.get()
        }
        catch (e: IOException) {
            return null
        }

    }

    override fun setConfigFile(configEntity: AutoPayOptionChangeEntity?) {
        try {
            pnpAutoPayOptionsVolatileStorage.setPending(configEntity)
        }
        catch (e: IOException) {

        }

    }

    /**
     * These shadow the same-named standard exceptions throughout this file, so every catch here
     * matches only these classes.
     */
    class IOException : RuntimeException()

    class AutoPayOptionsIOException : RuntimeException()
}
