/*
 * Holds the data-import ConfigRecord in memory, seeded with an empty record so get succeeds before
 * any store.
 */
package app.storage

import com.elrifen.d_entity.bean.ConfigRecord
import claimwizardstorage.DataImportVolatileStorage

class DataImportStorage : VolatileValueStorage(), DataImportVolatileStorage {
    override fun get(): ConfigRecord {
        return value!! as ConfigRecord
    }

    override fun store(dataImportEntity: ConfigRecord) {
        value = dataImportEntity
    }

    init {
        value = ConfigRecord()
    }
}
