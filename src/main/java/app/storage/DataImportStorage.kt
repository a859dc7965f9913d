package app.storage

import com.elrifen.d_entity.bean.ConfigRecord
import dataimport.DataImportStore

class DataImportStorage : VolatileValueStorage(), DataImportStore {
    override fun get(): ConfigRecord {
        return value!! as ConfigRecord
    }

    override fun store(dataImportEntity: ConfigRecord) {
        value = dataImportEntity
    }

    /**
     * Empty record so that get succeeds before store is called.
     */
    init {
        value = ConfigRecord()
    }
}
