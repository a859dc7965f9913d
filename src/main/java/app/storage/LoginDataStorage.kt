/*
 * Stores login options; get returns a new default LoginOptions while nothing is stored, so callers
 * never receive null.
 */
package app.storage

import storage.LoginOptionsVolatileStorage
import com.elrifen.d_entity.bean.LoginOptions

class LoginDataStorage : VolatileValueStorage(),
	LoginOptionsVolatileStorage {
	override fun setLoginData(loginDataEntity: LoginOptions) {
		setValue(loginDataEntity)
	}

	override fun get(): LoginOptions {
		if (getValue() == null) {
			return LoginOptions()
		}
		return getValue() as LoginOptions
	}
}
