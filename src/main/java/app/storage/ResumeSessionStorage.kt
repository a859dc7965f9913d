/*
 * Tracks two independent booleans: the enabled flag in its own field, and whether the session is
 * resumable in value, seeded false so load works before store.
 */
package app.storage

import resumesessionstorage.ResumeSessionVolatileStorage

class ResumeSessionStorage : VolatileValueStorage(), ResumeSessionVolatileStorage {
    private var enabled=false
    init {
        value=false
    }
    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun load(): Boolean {
        return value!! as Boolean
    }

    override fun store(sessionResumable: Boolean) {
        value = sessionResumable
    }
}
