/*
 * Keeps a temporary user, as an ItemValue, in memory.
 */
package loginstorage

import com.elrifen.d_entity.bean.ItemValue

interface TempUserVolatileStorage {
    fun store(tempUser: ItemValue)
    fun get(): ItemValue
}
