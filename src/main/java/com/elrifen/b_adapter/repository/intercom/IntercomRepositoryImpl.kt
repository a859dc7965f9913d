package com.elrifen.b_adapter.repository.intercom

import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.IntercomSettings
import intercomstorage.IntercomPersistentStorage
import intercomstorage.IntercomRemoteStorage
import intercomstorage.IntercomVolatileStorage
import server.StateLoader
import wrapper.ClaimsResponse
import result.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Serves Intercom settings from the volatile cache when present and keeps persistent storage in
 * step on clear.
 */
class IntercomRepositoryImpl : StateLoader {

    //region Persistent storage dependency.

    @Inject
    lateinit var intercomPersistentStorage: IntercomPersistentStorage

    //endregion

    //region Remote storage dependency.

    @Inject
    lateinit var intercomRemoteStorage: IntercomRemoteStorage

    //endregion

    //region Local storage dependency.

    @Inject
    lateinit var intercomVolatileStorage: IntercomVolatileStorage

    //endregion

    //
    //===========================================================================================
    //

    //region Load

    override fun loadState(userName: String) = Single.fromCallable { loadIntercomSettings() }
            .subscribeOn(AppSchedulers.io())
            .flatMap {

                if (it.value == null) {//no cached settings: fetch them remotely and cache them on success
                    intercomRemoteStorage.createIntercomUserHash(userName)
                            .observeOn(AppSchedulers.io())
                            .doOnSuccess { loadResult ->
                                if (loadResult.isSuccessful()) {
                                    // Only successful results are cached, so after a failure the
                                    // next call goes remote again.
                                    intercomVolatileStorage.setIntercom((loadResult.result() as IntercomSettings))
                                }
                            }
                } else {
                    // A cached value is returned without any remote call.
                    Single.just(Result(it.value))
                }
            }

    //endregion

    //region Clear repository

    override fun getLoadState(): Completable {
        // Persistent storage is cleared at once when clear() is called, while the volatile cache
        // is cleared only through the returned value.
        intercomPersistentStorage.clear()

        return Completable.fromRunnable { clearIntercomSettings() }
                .subscribeOn(AppSchedulers.io())
    }

    //endregion

    //
    //===========================================================================================
    //

    /** @return Cached Intercom settings. */
    private fun loadIntercomSettings() = ClaimsResponse(intercomVolatileStorage.getIntercom())

    /** Clears the cached Intercom settings. */
    private fun clearIntercomSettings() {
        // Saving null empties the cache, so the next loadState goes remote.
        intercomVolatileStorage.setIntercom(null)
    }

}
