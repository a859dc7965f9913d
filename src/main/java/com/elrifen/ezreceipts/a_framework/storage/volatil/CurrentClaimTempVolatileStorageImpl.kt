package com.elrifen.ezreceipts.a_framework.storage.volatil

import com.elrifen.d_entity.bean.ClaimEntity
import claimwizardstorage.CurrentClaimTempVolatileStorage
import app.storage.VolatileValueStorage
import javax.inject.Inject

/**
 * Keeps a temporary copy of the claim in memory only; unlike the current claim, the session's
 * claim is left alone.
 */
public class CurrentClaimTempVolatileStorageImpl @Inject constructor() : VolatileValueStorage(), CurrentClaimTempVolatileStorage {

  override fun setCurrentClaim(claimEntity: ClaimEntity?) {
    setValue(claimEntity)
  }

  override fun get(): ClaimEntity? {
    return getValue() as ClaimEntity?
  }

  override fun reset() {
    setValue(null)
  }

}
