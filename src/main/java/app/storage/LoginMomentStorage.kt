/*
 * Keeps the login moment as a Long, starting at 0 until setLoginMoment replaces it.
 */
package app.storage

import loginmomentstorage.LoginMomentVolatileStorage

class LoginMomentStorage : VolatileValueStorage(),
	LoginMomentVolatileStorage {
	override fun getLoginMoment(): Long {
		return (getValue()!! as Number).toLong()
	}

	override fun setLoginMoment(loginMoment: Long) {
		setValue(loginMoment)
	}

	init {
		setValue(0L)
	}
}
