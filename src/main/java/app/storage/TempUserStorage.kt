package app.storage

import com.elrifen.d_entity.bean.ItemValue
import account.TempUserStore

class TempUserStorage : VolatileValueStorage(), TempUserStore {
    override fun store(tempUser: ItemValue) {
        value = tempUser
    }

    override fun get(): ItemValue {
        return value!! as ItemValue
    }

    /**
     * Empty placeholder so that get never throws before store.
     */
    init {
        value = ItemValue("", "")
    }
}
