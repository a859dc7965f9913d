/*
 * Reads and saves sort and group filter records per username in persistent storage through the
 * ItemSlot interface.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import repository.RecordRepository
import com.elrifen.d_entity.bean.SortAndGroup
import javax.inject.Inject
import server.ItemSlot

class ObtaRoClaimClaimFiltersRepositoryImpl : ItemSlot {

    @Inject
    lateinit var obtaRoClaimFiltersPersistentStorage: RecordRepository

    /**
     * The result is nullable, so callers must handle null.
     */
    override fun getItem(username: String): SortAndGroup? =
        obtaRoClaimFiltersPersistentStorage.findRecord(username)

    /**
     * setItem takes no username, so the record passed in is saved as it is.
     */
    override fun setItem(obtaRoClaimFilterEntity: SortAndGroup) {
        obtaRoClaimFiltersPersistentStorage.saveRecord(obtaRoClaimFilterEntity)
    }
}
