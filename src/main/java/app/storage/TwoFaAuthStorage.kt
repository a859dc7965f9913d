/*
 * Holds the two-factor auth wrapper, seeded at construction with an empty TwoFactorAuthEntity and
 * two null fields, so get has a value before setTwoFaAuthWrapper runs.
 */
package app.storage

import com.elrifen.d_entity.bean.TwoFaAuthWrapper
import com.elrifen.d_entity.bean.TwoFactorAuthEntity
import twofa.TwoFaAuthVolatileStorage

class TwoFaAuthStorage : VolatileValueStorage(),
	TwoFaAuthVolatileStorage {
	override fun setTwoFaAuthWrapper(twoFaAuthWrapperEntity: TwoFaAuthWrapper) {
		setValue(twoFaAuthWrapperEntity)
	}

	override fun get(): TwoFaAuthWrapper? {
		return getValue()!! as TwoFaAuthWrapper
	}

	init {
		setValue(TwoFaAuthWrapper(TwoFactorAuthEntity(), null, null))
	}
}
