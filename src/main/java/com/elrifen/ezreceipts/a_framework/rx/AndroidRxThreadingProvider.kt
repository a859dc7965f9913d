package com.elrifen.ezreceipts.a_framework.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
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
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Same threading as applyObservableThreading, applied to a Single.
     */
    private fun applySingleThreading(single: Single<Any>): SingleSource<Any>? {

        return single.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }


    class ArrayOutOfBoundsException : RuntimeException()

}
