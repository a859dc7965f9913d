/*
 * Holds the latest app messages entity in memory; a value must be set before get is called.
 */
package app.storage

import com.elrifen.d_entity.bean.AppMessagesEntity
import appmessagesstorage.AppMessagesVolatileStorage

class AppMessageStorage : VolatileValueStorage(),
	AppMessagesVolatileStorage {
	override fun get(): AppMessagesEntity? {
		return getValue()!! as AppMessagesEntity
	}

	override fun setAppMessage(data: AppMessagesEntity) {

			setValue(data)
	}
}
