/*
 * Stores, clears and returns a claims AI wrapper; get is nullable.
 */
package claimsai

import com.elrifen.d_entity.bean.ClaimsAiWrapper

interface ClaimsAiVolatileStorage {
    fun setClaimsAi(wrapperEntity: ClaimsAiWrapper)
    fun clear()
    fun get(): ClaimsAiWrapper?
}
