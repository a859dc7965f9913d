/*
 * Stores a TwoFaAuthWrapper and returns it; get's result may be null.
 */
package twofa

import com.elrifen.d_entity.bean.TwoFaAuthWrapper

interface TwoFaAuthVolatileStorage {
    fun setTwoFaAuthWrapper(twoFaAuthWrapperEntity: TwoFaAuthWrapper)
    fun get(): TwoFaAuthWrapper?
}
