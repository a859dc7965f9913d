/*
 * Stores and returns a ConfigRecord through the data import volatile storage; get hands back the
 * storage's record as a non-null value.
 */
package com.elrifen.b_adapter.repository.claim_wizard

import claimwizardstorage.DataImportVolatileStorage
import com.elrifen.d_entity.bean.ConfigRecord
import server.Holder9
import javax.inject.Inject

class DataImportRepositoryImpl : Holder9 {

    @Inject
    lateinit var dataImportVolatileStorage: DataImportVolatileStorage

    override fun get(): ConfigRecord {
        return dataImportVolatileStorage.get()
    }

    override fun setHolder9(fileVersion: ConfigRecord) {
        dataImportVolatileStorage.store(fileVersion)
    }
}
