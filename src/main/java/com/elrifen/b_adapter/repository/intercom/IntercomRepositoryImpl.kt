package com.elrifen.b_adapter.repository.intercom

import a8.a_2
import com.elrifen.d_entity.bean.IntercomSettings
import intercomstorage.IntercomPersistentStorage
import intercomstorage.IntercomRemoteStorage
import intercomstorage.IntercomVolatileStorage
import repositories.IntercomRepository
import responses.ClaimsResponse
import results.Result
import y8.b_2
import y8.q_2
import javax.inject.Inject

/**
 * Serves Intercom settings from the volatile cache when present and keeps persistent storage in
 * step on clear.
 */
class IntercomRepositoryImpl : IntercomRepository {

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

    override fun getIntercomSettings(userName: String) = q_2.k { loadIntercomSettings() }
            .u(a_2.a())
            .flatMap {

                if (it.result() == null) {//no cached settings: fetch them remotely and cache them on success
                    intercomRemoteStorage.createIntercomUserHash(userName)
                            .n(a_2.a())
                            .g { loadResult ->
                                if (loadResult.isSuccessful()) {
                                    // Only successful results are cached, so after a failure the
                                    // next call goes remote again.
                                    intercomVolatileStorage.save((loadResult.result() as IntercomSettings))
                                }
                            }
                } else {
                    // A cached value is returned without any remote call.
                    q_2.l(Result(it.result()))
                }
            }

    //endregion

    //region Clear repository

    override fun clear(): b_2 {
        // Persistent storage is cleared at once when clear() is called, while the volatile cache
        // is cleared only through the returned value.
        intercomPersistentStorage.clear()

        return b_2.g { clearIntercomSettings() }
                .subscribeOn(a_2.a())
    }

    //endregion

    //
    //===========================================================================================
    //

    /** @return Cached Intercom settings. */
    private fun loadIntercomSettings() = ClaimsResponse(intercomVolatileStorage.load())

    /** Clears the cached Intercom settings. */
    private fun clearIntercomSettings() {
        // Saving null empties the cache, so the next getIntercomSettings goes remote.
        intercomVolatileStorage.save(null)
    }

}
