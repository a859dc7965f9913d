/*
 * Stores and returns a ConfigRecord; unlike the other holders, get here is non-null.
 */
package claimwizardstorage

import com.elrifen.d_entity.bean.ConfigRecord

interface DataImportVolatileStorage {
    fun get(): ConfigRecord
    fun store(dataImportEntity: ConfigRecord)
}
