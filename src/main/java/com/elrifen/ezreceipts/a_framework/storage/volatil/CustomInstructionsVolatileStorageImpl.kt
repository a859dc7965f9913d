/*
 * Keeps a map from custom claim type ID to instruction text in a VolatileValueStorage. It starts
 * empty and is replaced with a new empty map on clear.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import instructions.CustomInstructionsVolatileStorage
import app.storage.VolatileValueStorage
import javax.inject.Inject

public class CustomInstructionsVolatileStorageImpl @Inject constructor(): VolatileValueStorage(), CustomInstructionsVolatileStorage {
  init {
    // Seeds an empty map so lookups before any put return null instead of failing the cast.
    setValue(HashMap<Long, String>())
  }

  open class NullPointerException: RuntimeException()

  override fun getCustomInstructions(customClaimTypeID: Long): String? {
    var customInstructions: String? = null
    try {
      // Returns null for an ID that was never put, for example asking for 7 before any put with 7.
      val customInstructionsMap = getValue() as HashMap<Long, String>?
      if (null != customInstructionsMap) {
        customInstructions = customInstructionsMap[customClaimTypeID]
      }
    } catch (e: NullPointerException) {}
    return customInstructions
  }

  /**
   * Writes into the map returned by getValue without calling setValue. When no map is stored, the
   * call does nothing.
   */
  override fun putCustomInstructions(customInstructions: String, customClaimTypeID: Long) {
    (getValue() as HashMap<Long, String>?)?.put(customClaimTypeID, customInstructions)
  }

  override fun clear() {
    try {
      setValue(HashMap<Long, String>())
    } catch (e: NullPointerException) {
    }
  }

}
