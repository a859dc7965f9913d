/*
 * Holds instruction text per custom claim type id in memory; a lookup may return null.
 */
package instructions

interface CustomInstructionsVolatileStorage {
    fun getCustomInstructions(customClaimTypeID: Long): String?
    fun putCustomInstructions(customInstructions: String, customClaimTypeID: Long)
    fun clear()
}
