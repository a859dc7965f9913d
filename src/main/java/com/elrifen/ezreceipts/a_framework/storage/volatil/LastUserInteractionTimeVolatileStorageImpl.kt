/*
 * Stores the last user interaction time as a Long in a VolatileValueStorage, starting at 0.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import timeout.SessionTimeoutStorage
import app.storage.VolatileValueStorage
import javax.inject.Inject

public class LastUserInteractionTimeVolatileStorageImpl @Inject constructor():
    VolatileValueStorage(),
    SessionTimeoutStorage {

  init {
    // Seeds 0 so get has a Long before the first interaction is recorded.
    setValue(0L)
  }

  open class NullPointerException: RuntimeException()

  override fun setLastUserInteractionTime(lastUserInteractionTime: Long) {
    try {
      setValue(lastUserInteractionTime)
    } catch (e: NullPointerException) {}
  }

  override fun get(): Long {
    try {
      return getValue()!! as Long
    } catch (e: NullPointerException) {
    }
    // Reached only when the nested NullPointerException type is caught, giving the same 0 as the
    // initial value.
    return 0
  }

}
