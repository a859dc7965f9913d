package com.elrifen.c_business.notifications

import notifications.PushNotificationsUseCase
import server.Holder3 as ClientConfigurationRepository
import server.Holder6
import server.Validator
import threading.ThreadingProvider
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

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
    lateinit var userProfileRepository: Holder6


    override fun notifySubscribers() {
        subscribers.forEach {
            // Sends an empty string as an update signal. A subscription with no emitter yet is
            // skipped.
            it.notifyUpdate()
        }
    }

    override fun observeSubscriptions(): Observable<Any> {
        // Each call builds a new Subscription, which joins subscribers only once it is subscribed.
        return Observable.create(Subscription()).compose(threadingProvider.observableTransformer())
    }

    fun addSubscriber(subscriber: Subscription) {
        // Keeps at most one entry per subscription, so a repeated subscribe call does not produce
        // repeated notifications.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
    }

    override fun syncNotificationsSeen(keysForNotificationsSeenToSync: List<String>): Single<Any> {
        return pushNotificationsRepository
            .validateList(
                keysForNotificationsSeenToSync,
                clientConfigurationRepository.get().getUrl(
                    "updatePushNotificationMessagesURL"
                )
            )
            .compose(threadingProvider.singleTransformer<Any>())
    }
    override fun syncNotificationsDismissed(keysForNotificationsSeenToSync: List<String>): Single<Any> {
        return pushNotificationsRepository
            .checkList(
                keysForNotificationsSeenToSync,
                clientConfigurationRepository.get().getUrl(
                    "updatePushNotificationMessagesURL"
                )
            )
            .compose(threadingProvider.singleTransformer<Any>())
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

    inner class Subscription : ObservableOnSubscribe<Any>, Disposable {
        private var emitter: ObservableEmitter<Any>? = null

        /**
         * Counts as disposed when there is no emitter or the emitter reports itself disposed.
         */
        override fun isDisposed(): Boolean = emitter != null && emitter!!.isDisposed()

        override fun subscribe(emitter: ObservableEmitter<Any>) {
            // Registers before the emitter is set; a notification in between does nothing.
            addSubscriber(this)
            this.emitter = emitter
        }

        fun notifyUpdate() {
            try {
                emitter?.onNext("")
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
