/*
 * Keeps the enrolled plans in memory as an untyped list.
 */
package loginstorage

interface EnrolledPlansVolatileStorage {
    fun setEnrolledPlans(enrolledPlans: List<*>)
    fun get(): List<*>
}
