/*
 * Reads and writes FourFlags through the base value slot; get does not accept an empty slot, so
 * set must come first.
 */
package app.storage

import app.service.ValueHolder
import com.elrifen.d_entity.bean.FourFlags

/**
 * Component to store app settings data: FourFlags
 */
class EmployeeAppSettingsStorage : VolatileValueStorage(),
    ValueHolder {

	override fun get(): FourFlags {
		return getValue()!! as FourFlags
	}

	override fun set(employeeAppSettingsEntity: FourFlags) {
		setValue(employeeAppSettingsEntity)
	}
}
