package state

import java.util.UUID

object ClaimStateHelper {

    /**
     * A new claim's note is the token that its submission carries, so each claim gets its own.
     */
    @JvmStatic
    fun createNote(): String = UUID.randomUUID().toString()
}
