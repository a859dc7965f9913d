package app.storage

import login.LoginMomentHolder

class LoginMomentStorage : VolatileValueStorage(),
	LoginMomentHolder {
	override fun getLoginMoment(): Long {
		return (getValue()!! as Number).toLong()
	}

	override fun setLoginMoment(loginMoment: Long) {
		setValue(loginMoment)
	}

	init {
		// Starts at zero, so getLoginMoment returns 0 before any login.
		setValue(0L)
	}
}
