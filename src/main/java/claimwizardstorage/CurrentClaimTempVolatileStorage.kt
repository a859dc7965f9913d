/*
 * Holds the current claim entity, and both set and get allow null; reset is also provided.
 */
package claimwizardstorage

import com.elrifen.d_entity.bean.ClaimEntity

interface CurrentClaimTempVolatileStorage {
    fun setCurrentClaim(claimEntity: ClaimEntity?)
    fun get(): ClaimEntity?
    fun reset()
}
