/*
 * Holds the current session entity in memory; the constructor seeds an empty CurrentSessionEntity
 * so get never hits the non-null assertion before the first store.
 */
package app.storage

import com.elrifen.d_entity.bean.CurrentSessionEntity
import session.CurrentSessionVolatileStorage

class CurrentSessionStorage : VolatileValueStorage(), CurrentSessionVolatileStorage {
    override fun store(currentSessionEntity: CurrentSessionEntity) {
        value = currentSessionEntity
    }

    override fun get(): CurrentSessionEntity {
        return value!! as CurrentSessionEntity
    }

    init {
        value = CurrentSessionEntity()
    }
}
