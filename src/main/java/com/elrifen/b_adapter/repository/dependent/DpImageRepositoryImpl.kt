package com.elrifen.b_adapter.repository.dependent

import H5.EntityRepository
import com.elrifen.d_entity.bean.ImageInfo2
import server.Ledger
import y8.b_2
import javax.inject.Inject

/**
 * Implementation of [Ledger] contract to manage dp images.
 */
class DpImageRepositoryImpl : Ledger {
    /**
     * Each call here forwards to the volatile storage and returns null, rather than throwing, if a
     * DpImageFailure is raised.
     */
    override fun findEntry2(dbPathToLoad: Long): ImageInfo2? = try {
        dpImageVolatileStorage.loadEntity(dbPathToLoad)
    } catch (r: DpImageFailure) { null }

    override fun putEntry(to_put: Long, dpImageInfo: ImageInfo2): b_2? = try {
        dpImageVolatileStorage.saveEntity(to_put, dpImageInfo)
    } catch (r: DpImageFailure) { null }

    override fun removeEntry(d: Long): b_2? = try {
        dpImageVolatileStorage.findEntityById(d)
    } catch (r: DpImageFailure) { null }

    override fun deleteEntry(localPathToDelete: String): b_2? = try {
        dpImageVolatileStorage.findEntityByName(localPathToDelete)
    } catch (r: DpImageFailure) { null }

    class DpImageFailure : RuntimeException()

    @Inject
    lateinit var dpImageVolatileStorage: EntityRepository
}
