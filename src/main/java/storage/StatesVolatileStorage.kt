/*
 * Stores and returns states as a LinkedHashMap, which keeps insertion order; null is allowed.
 */
package storage

import java.util.LinkedHashMap

interface StatesVolatileStorage {
    fun setStates(values: LinkedHashMap<*, *>?)
    fun get(): LinkedHashMap<*, *>?
}
