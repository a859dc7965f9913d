/*
 * Declares an in-memory slot for one claim: set it, read it as nullable, and reset it.
 */
package currentclaim

import com.elrifen.d_entity.bean.ClaimEntity

interface CurrentClaimVolatileStorage {
    fun setCurrentClaim2(claimEntity: ClaimEntity)
    fun get(): ClaimEntity?
    fun reset()
}
