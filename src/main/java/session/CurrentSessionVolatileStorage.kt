/*
 * Declares storing and reading the current session entity kept in memory.
 */
package session

import com.elrifen.d_entity.bean.CurrentSessionEntity

interface CurrentSessionVolatileStorage {
    fun store(currentSessionEntity: CurrentSessionEntity)
    fun get(): CurrentSessionEntity
}
