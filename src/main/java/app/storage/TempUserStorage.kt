/*
 * Holds a temporary user ItemValue in memory, seeded with one built from empty strings so get
 * works before store.
 */
package app.storage

import com.elrifen.d_entity.bean.ItemValue
import loginstorage.TempUserVolatileStorage

class TempUserStorage : VolatileValueStorage(), TempUserVolatileStorage {
    override fun store(tempUser: ItemValue) {
        value = tempUser
    }

    override fun get(): ItemValue {
        return value!! as ItemValue
    }

    init {
        value = ItemValue("", "")
    }
}
