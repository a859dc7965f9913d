/*
 * Declares storing, reading and clearing lists of providers kept by page number.
 */
package providers

import com.elrifen.d_entity.bean.ProviderEntity

interface ProvidersStorage {
    fun setItems(page: Int, providers: List<ProviderEntity>)
    fun clear()
    fun get(page: Int): List<ProviderEntity>
}
