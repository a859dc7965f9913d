/*
 * Holds the current ClaimEntity in a VolatileValueStorage. Resetting clears it here and also
 * clears the Session's current claim.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.ezreceipts.comm.Session
import currentclaim.CurrentClaimVolatileStorage
import locator.ServiceLocator
import app.storage.VolatileValueStorage
import javax.inject.Inject

public class CurrentClaimVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), CurrentClaimVolatileStorage {

  override fun setCurrentClaim2(claimEntity: ClaimEntity) {
    try {
      setValue(claimEntity)
    } catch (e: Exception) {}
  }

  /**
   * Within this class, catch clauses naming Exception match only this nested type.
   */
  open class Exception : RuntimeException()

  override fun get(): ClaimEntity? {
    try {
      return getValue()!! as ClaimEntity
    } catch (e: Exception) {}
    return null
  }

  /**
   * Unlike setCurrentClaim2, which touches only this storage, reset also nulls the claim held by
   * Session.
   */
  override fun reset() {
    setValue(null)
    ServiceLocator.getService(Session::class.java).setCurrentClaim(null)
  }

}
