/*
 * Keeps two separate things: the auto-pay option list in value, and a single pending option in its
 * own field.
 */
package app.storage

import com.elrifen.d_entity.bean.DisplayItemEntity
import repository.EntryStore

class PnpAutoPayOptionsStorage : VolatileValueStorage(), EntryStore {
    private var options: DisplayItemEntity? = null
    override fun setEntries(options: List<*>?) {
        value = options as ArrayList<DisplayItemEntity>?
    }

    override fun getPending(): DisplayItemEntity {
        // Throws if setPending has not supplied a non-null option.
        return options!!
    }

    override fun setPending(options: DisplayItemEntity?) {
        this.options = options
    }

    override fun get(): List<DisplayItemEntity>? {
        return value as List<DisplayItemEntity>?
    }
}
