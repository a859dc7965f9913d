/*
 * Interface with activate and deactivate calls and an Int assignment count.
 */
package aistorage

interface ClaimsAiPersistentStorage {
    fun activate()
    fun deactivate()
    fun countAssignments(): Int
}
