package com.elrifen.ezreceipts.a_framework.rx

import androidrx.SystemInfo
import rx.Observable
import rx.ObservableSource
import rx.ObservableTransformer
import rx.Single
import rx.SingleSource
import rx.SingleTransformer
import schedulers.Schedulers
import threading.ThreadingProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidRxThreadingProvider @Inject constructor(): ThreadingProvider {

    /**
     * A new transformer is built on each call. It wraps applyObservableThreading so callers can
     * apply it with compose().
     */
    override fun observableTransformer(): ObservableTransformer<Any, Any>? {
        return try {
            ObservableTransformer<Any, Any> { observable ->
                applyObservableThreading(observable)
            }
        } catch (ex: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun singleTransformer(): SingleTransformer<Any, Any>? {
        return try {
            SingleTransformer<Any, Any> { single -> applySingleThreading(single) }
        } catch (ex: ArrayOutOfBoundsException) {
            null
        }
    }


    /**
     * Subscription and disposal run on the io scheduler. Downstream operators and subscribers
     * receive items on the main thread.
     */
    private fun applyObservableThreading(observable: Observable<Any>): ObservableSource<Any>? {

        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(SystemInfo.mainThread())

    }

    /**
     * Same threading as applyObservableThreading, applied to a Single.
     */
    private fun applySingleThreading(single: Single<Any>): SingleSource<Any>? {

        return single.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(SystemInfo.mainThread())

    }


    class ArrayOutOfBoundsException : RuntimeException()

}
