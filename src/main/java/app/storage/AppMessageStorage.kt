package app.storage

import com.elrifen.d_entity.bean.AppMessagesEntity
import messages.AppMessageHolder

class AppMessageStorage : VolatileValueStorage(),
	AppMessageHolder {
	override fun get(): AppMessagesEntity? {
		// Throws until setAppMessage has stored a message.
		return getValue()!! as AppMessagesEntity
	}

	override fun setAppMessage(data: AppMessagesEntity) {

			setValue(data)
	}
}
