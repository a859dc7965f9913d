/*
 * Declares the push notification operations: observing subscriptions and notifying subscribers,
 * syncing lists of seen or dismissed notification keys as single results, the push-enabled flag
 * that getEnabled reads back, and pending counts.
 */
package notifications

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PushNotificationsUseCase {
    fun notifySubscribers()
    fun observeSubscriptions(): Observable<Any>
    fun syncNotificationsSeen(keysForNotificationsSeenToSync: List<String>): Single<Any>
    fun syncNotificationsDismissed(keysForNotificationsSeenToSync: List<String>): Single<Any>
    fun setPushEnabled(isEnabled: Boolean)
    fun hasPendingNotifications(): Boolean
    fun getNotificationCount(): Int

    /**
     * The flag setPushEnabled stores.
     */
    fun getEnabled(): Boolean
}
