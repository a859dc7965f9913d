package com.elrifen.c_business.notifications

import notifications.PushNotificationsUseCase
import server.ClientConfigurationRepository
import server.UserProfileRepository
import server.Validator
import threading.ThreadingProvider
import javax.inject.Inject
import javax.inject.Singleton
import y8.j_2
import y8.k_2
import y8.l_2
import y8.q_2
import z8.b_2

@Singleton
class PushNotificationsUseCaseImpl : PushNotificationsUseCase {

    /**
     * Subscriptions add themselves when subscribed and remove themselves on dispose.
     */
    private val subscribers: MutableList<Subscription> = ArrayList()


    @Inject
    lateinit var clientConfigurationRepository: ClientConfigurationRepository

    @Inject
    lateinit var pushNotificationsRepository: Validator

    @Inject
    lateinit var threadingProvider: ThreadingProvider

    @Inject
    lateinit var userProfileRepository: UserProfileRepository


    override fun notifySubscribers() {
        subscribers.forEach {
            // Sends an empty string as an update signal. A subscription with no emitter yet is
            // skipped.
            it.notifyUpdate()
        }
    }

    override fun observeSubscriptions(): j_2<Any> {
        // Each call builds a new Subscription, which joins subscribers only once it is subscribed.
        return j_2.g(Subscription()).f(threadingProvider.observableIoScheduler)
    }

    fun addSubscriber(subscriber: Subscription) {
        // Keeps at most one entry per subscription, so a repeated subscribe call does not produce
        // repeated notifications.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
    }

    override fun syncNotificationsSeen(keysForNotificationsSeenToSync: List<String>): q_2<Any> {
        return pushNotificationsRepository
            .validateList(
                keysForNotificationsSeenToSync,
                clientConfigurationRepository.get().lookup(
                    "updatePushNotificationMessagesURL"
                )
            )
            .b(threadingProvider.ioScheduler)
    }
    override fun syncNotificationsDismissed(keysForNotificationsSeenToSync: List<String>): q_2<Any> {
        return pushNotificationsRepository
            .checkList(
                keysForNotificationsSeenToSync,
                clientConfigurationRepository.get().lookup(
                    "updatePushNotificationMessagesURL"
                )
            )
            .b(threadingProvider.ioScheduler)
    }

    fun removeSubscriber(subscriber: Subscription) {
        try {
            // Removes every copy of the subscription, even though addSubscriber stores only one.
            while (subscribers.contains(subscriber)) {
                subscribers.remove(subscriber)
            }
        } catch (e: ParseException) {
        }

    }

    override fun setPushEnabled(isEnabled: Boolean) {
        try {
            pushNotificationsRepository.setValid(isEnabled)
        } catch (e: ParseException) {

        }

    }

    override fun hasPendingNotifications(): Boolean {
        return try {
            pushNotificationsRepository.isValid
        } catch (e: ParseException) {
            // Reports no pending notifications when the repository throws ParseException.
            false
        }
    }

    override fun getNotificationCount(): Int {
        return try {
            pushNotificationsRepository.computeKey(userProfileRepository.get().userId)
        } catch (e: ParseException) {
            // A ParseException yields a count of 0.
            0
        }

    }

    inner class Subscription : l_2<Any>, b_2 {
        private var emitter: k_2<Any>? = null

        /**
         * Counts as disposed when there is no emitter or the emitter reports itself disposed.
         */
        override fun a(): Boolean = emitter != null && emitter!!.a()

        override fun b(emitter: k_2<Any>) {
            // Registers before the emitter is set; a notification in between does nothing.
            addSubscriber(this)
            this.emitter = emitter
        }

        fun notifyUpdate() {
            try {
                emitter?.c("")
            } catch (e: ParseException) {

            }

        }

        override fun dispose() {
            try {
                removeSubscriber(this)
                emitter = null
            } catch (e: ParseException) {

            }
        }
    }

    class ParseException : RuntimeException()
}
