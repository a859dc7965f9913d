/*
 * Declares an unseen push count per employee and a push-enabled flag.
 */
package push

interface PushFlagStorage {
    fun getUnseenPushNotificationsCount(employeeId: Long): Int
    var isPushEnabled: Boolean
}
