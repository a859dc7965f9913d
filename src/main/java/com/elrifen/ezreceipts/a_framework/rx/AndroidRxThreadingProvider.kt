/*
 * Supplies RxJava transformers that run subscription and disposal on the io scheduler and deliver
 * results on the Android main thread. observableTransformer and singleTransformer each delegate to
 * a private helper that applies the same three operators, so callers can attach threading with
 * compose. The singleton holds no mutable state.
 */
package com.elrifen.ezreceipts.a_framework.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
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
     * Builds a new transformer on each call; the lambda runs applyObservableThreading only when
     * the transformer is applied to a stream.
     */
    override fun <T : Any> observableTransformer(): ObservableTransformer<T, T>? {
        return try {
            ObservableTransformer<T, T> { observable ->
                applyObservableThreading(observable)
            }
        } catch (ex: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun <T : Any> singleTransformer(): SingleTransformer<T, T>? {
        return try {
            SingleTransformer<T, T> { single -> applySingleThreading(single) }
        } catch (ex: ArrayOutOfBoundsException) {
            null
        }
    }

    /**
     * The worker scheduler that the transformers subscribe on.
     */
    override fun backgroundScheduler(): Scheduler = Schedulers.io()


    private fun <T : Any> applyObservableThreading(observable: Observable<T>): ObservableSource<T>? {

        // unsubscribeOn(io) keeps disposal off the main thread. observeOn comes last, so every
        // downstream operator and subscriber receives items on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    private fun <T : Any> applySingleThreading(single: Single<T>): SingleSource<T>? {

        return single.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }


    class ArrayOutOfBoundsException : RuntimeException()

}
