/*
 * Stores an app messages entity through setAppMessage and returns it, or null, from get.
 */
package appmessagesstorage

import com.elrifen.d_entity.bean.AppMessagesEntity

interface AppMessagesVolatileStorage {
    fun get(): AppMessagesEntity?
    fun setAppMessage(data: AppMessagesEntity)
}
