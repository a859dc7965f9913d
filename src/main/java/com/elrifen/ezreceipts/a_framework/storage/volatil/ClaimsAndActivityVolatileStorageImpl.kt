/*
 * Stores the ValuePair for claims and activity in a VolatileValueStorage and mirrors part of it
 * into the Session's display flag. Reading with nothing stored yields an empty pair.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import com.elrifen.d_entity.bean.ValuePair
import com.elrifen.ezreceipts.comm.Session
import factories.BeanHolder
import locator.ServiceLocator
import app.storage.VolatileValueStorage
import javax.inject.Inject

public class ClaimsAndActivityVolatileStorageImpl @Inject constructor(): VolatileValueStorage(), BeanHolder {

  /**
   * The flag comes from the first element's hasMore and falls back to false when the first element
   * or hasMore is null.
   */
  override fun setBean(claimsAndActivityWrapperEntity: ValuePair) {
    setValue(claimsAndActivityWrapperEntity)
    // keep the session's hold-receipts flag in step with the stored value
    ServiceLocator.getService(Session::class.java).setDisplayHoldMyReceipts(claimsAndActivityWrapperEntity.getFirst()?.hasMore ?: false)
  }

  override fun get(): ValuePair {
    // A new ValuePair(null, null) is built on each such call and is never stored.
    return if (null == super.getValue()) {
      ValuePair(null, null)
    } else {
      super.getValue()!! as ValuePair
    }
  }

  /**
   * Only the Session filter config is reset, so the pair stored by setBean stays in place and get
   * still returns it.
   */
  override fun clear() {
    try {
      ServiceLocator.getService(Session::class.java).resetFilterConfig()
    } catch (e: Exception) {}
  }

  /**
   * Within this class, the catch in clear matches only this nested type.
   */
  open class Exception: RuntimeException()

}
