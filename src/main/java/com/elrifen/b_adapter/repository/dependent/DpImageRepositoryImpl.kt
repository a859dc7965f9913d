/*
 * Implements the Ledger contract for dp images by passing each call to an injected
 * EntityRepository. Entries are keyed by a Long id, except in deleteEntry, which takes a String
 * path. Each method turns a DpImageFailure into a null result, so callers receive null instead of
 * an exception.
 */
package com.elrifen.b_adapter.repository.dependent

import app.entity.EntityRepository
import com.elrifen.d_entity.bean.ImageInfo2
import server.Ledger
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Implementation of [Ledger] contract to manage dp images.
 */
class DpImageRepositoryImpl : Ledger {
    override fun findEntry2(dbPathToLoad: Long): ImageInfo2? = try {
        dpImageVolatileStorage.loadEntity(dbPathToLoad)
    } catch (r: DpImageFailure) { null }

    /**
     * The Completable comes straight from saveEntity. Nothing is stored until a caller subscribes
     * to it, if the repository defers its work.
     */
    override fun putEntry(to_put: Long, dpImageInfo: ImageInfo2): Completable? = try {
        dpImageVolatileStorage.saveEntity(to_put, dpImageInfo)
    } catch (r: DpImageFailure) { null }

    override fun removeEntry(d: Long): Completable? = try {
        dpImageVolatileStorage.findEntityById(d)
    } catch (r: DpImageFailure) { null }

    override fun deleteEntry(localPathToDelete: String): Completable? = try {
        dpImageVolatileStorage.findEntityByName(localPathToDelete)
    } catch (r: DpImageFailure) { null }

    class DpImageFailure : RuntimeException()

    /**
     * This must be injected before any Ledger method is called.
     */
    @Inject
    lateinit var dpImageVolatileStorage: EntityRepository
}
