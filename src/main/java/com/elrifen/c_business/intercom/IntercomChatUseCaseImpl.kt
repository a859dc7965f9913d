/*
 * Loads chat state from the injected StateLoader for the current profile's username and returns it
 * through the threading transformer. The fields are lateinit and must be injected before loadChat
 * is called.
 */
package com.elrifen.c_business.intercom

import threading.ThreadingProvider

import javax.inject.Inject

import usecase.IntercomChatUseCase

import server.Holder6
import server.StateLoader as IntercomRepository

import io.reactivex.rxjava3.core.Single

class IntercomChatUseCaseImpl : IntercomChatUseCase {

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var intercomRepository: IntercomRepository

    @Inject
    lateinit var threadingProvider: ThreadingProvider

    override fun loadChat(): Single<*> {
        // The username is read when loadChat is called, not when the Single is subscribed.
        return intercomRepository.loadState(userProfileRepository.get().username)
                .compose(threadingProvider.singleTransformer<Any>())
    }
}
