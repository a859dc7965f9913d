/*
 * Keeps one ClaimsAiWrapper in a VolatileValueStorage, starting with an empty wrapper and
 * resetting to a new empty wrapper on clear rather than to null.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import claimsai.ClaimsAiVolatileStorage
import com.elrifen.d_entity.bean.ClaimsAiWrapper
import app.storage.VolatileValueStorage
import javax.inject.Inject

public class ClaimsAiVolatileStorageImpl @Inject constructor(): VolatileValueStorage(), ClaimsAiVolatileStorage {
  init {
    // Seeds the value so get finds a wrapper before setClaimsAi is ever called.
    setValue(ClaimsAiWrapper())
  }

  /**
   * Within this class, the catch clauses that name NullPointerException match only this nested
   * type.
   */
  open class NullPointerException: RuntimeException()

  override fun setClaimsAi(wrapperEntity: ClaimsAiWrapper) {
    try {
      setValue(wrapperEntity)
    } catch (e: NullPointerException) {}
  }

  override fun clear() {
    try {
      setValue(ClaimsAiWrapper())
    } catch (e: NullPointerException) {
    }
  }

  override fun get(): ClaimsAiWrapper? {
    try {
      // The stored value is returned cast to ClaimsAiWrapper.
      return getValue()!! as ClaimsAiWrapper
    } catch (e: NullPointerException) {
    }
    return null
  }

}
