/*
 * Serves custom instructions per id through a read-through cache. The volatile storage is checked
 * first on the io scheduler. Only on a miss is the remote storage queried, and a successful
 * result's data is stored back under the same id. clearInstructions empties the cache, and
 * findInstructions reads it without any network call.
 */
package com.elrifen.b_adapter.repository.custom_instructions

import instructions.CustomInstructionsRemoteStorage
import instructions.CustomInstructionsRepository
import instructions.CustomInstructionsVolatileStorage
import wrapper.ClaimsResponse
import result.Result
import schedulers.AppSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * Implementation of [CustomInstructionsRepository] contract.
 */
class CustomInstructionsRepositoryImpl : CustomInstructionsRepository {
    // Uses the cached instructions when present, otherwise fetches and caches them.
    override fun getCustomInstructions(url: String, page: Int, byId: Long): Single<Result<*>> =
        Single.fromCallable(Callable<ClaimsResponse> {
            // If a ParseFailure is caught, the callable yields null, which RxJava signals as an
            // error on the Single instead of passing a value to flatMap.
            try {
                ClaimsResponse(customInstructionsVolatileStorage.getCustomInstructions(byId))
            } catch (r: ParseFailure) { null }
        }).subscribeOn(AppSchedulers.io()).flatMap { wrap: ClaimsResponse ->
            try {
                // A null wrap.data means nothing is cached for byId. For example, the first
                // request for id 7 goes to the remote fetch, while a later request for 7 returns
                // the cached value.
                if (wrap.data == null) {
                    customInstructionsRemoteStorage.fetchInstructions(url, page, byId)
                        .observeOn(AppSchedulers.io())
                        .doOnSuccess {
                            try {
                                // Only successful results are cached, with their data cast to
                                // String. Errors are not stored, so the next call for the same id
                                // fetches again.
                                if (it.isSuccess()) {
                                    customInstructionsVolatileStorage
                                        .putCustomInstructions(it.data as String, byId)
                                }
                            } catch (r: InstructionsFailure) { }
                        }
                } else {
                    Single.just<Result<*>>(Result(wrap.data))
                }
            } catch (r: InstructionsFailure) { null }
        }

    override fun clearInstructions() = try {
        customInstructionsVolatileStorage.clear()
    } catch (r: ParseFailure) { }

    override fun findInstructions(byId: Long): String? = try {
        customInstructionsVolatileStorage.getCustomInstructions(byId)
    } catch (r: ParseFailure) { null }

    class ParseFailure : RuntimeException()

    class InstructionsFailure : RuntimeException()

    @Inject
    lateinit var customInstructionsVolatileStorage: CustomInstructionsVolatileStorage

    @Inject
    lateinit var customInstructionsRemoteStorage: CustomInstructionsRemoteStorage
}
