package com.elrifen.b_adapter.repository.login

import wellness.WellnessRemoteStorage
import storage.WellnessVolatileStorage
import com.elrifen.d_entity.bean.WellnessEntity
import server.WellnessHolder
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class WellnessRepositoryImpl : WellnessHolder {

    @Inject
    lateinit var wellnessVolatileStorage: WellnessVolatileStorage

    @Inject
    lateinit var wellnessRemoteStorage: WellnessRemoteStorage

    /**
     * A null entity is passed to storage unchanged, and save failures of the nested type are
     * dropped.
     */
    override fun setWellness(entity: WellnessEntity?) {
        try {
            wellnessVolatileStorage.setWellness(entity)
        } catch (e: IOException) {
        }
    }

    override fun findWellness(userToken: String, url: String): Single<*>? {
        return try {
            wellnessRemoteStorage.fetchWellnessData(userToken, url)
        } catch (e: IOException) {
            null
        }
    }

    override fun get(): WellnessEntity? {
        return try {
            wellnessVolatileStorage.get()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * This class shadows the standard IOException inside WellnessRepositoryImpl, so all three
     * catches handle only this nested type.
     */
    class IOException : RuntimeException()
}
