/*
 * Exposes three storages through the Assignment interface. Lifecycle calls and counts go to
 * persistent storage, and remote calls go to remote storage. The results of successful remote
 * calls are written back into a ClaimsAiWrapper held in volatile storage. addAssignment stores the
 * returned task id and findAssignment stores the status response, each by a read-modify-write of
 * the same cached wrapper. Both therefore need a wrapper already cached when their Single
 * succeeds, and getDetails later reads what they wrote.
 */
package com.elrifen.b_adapter.repository.claims_ai

import aistorage.ClaimsAiPersistentStorage
import claimsai.ClaimsAiRemoteStorage
import claimsai.ClaimsAiVolatileStorage
import com.elrifen.d_entity.bean.AiClaimStatusResponseEntity as AiClaimStatusResponse
import com.elrifen.d_entity.bean.ClaimsAiWrapper
import com.elrifen.d_entity.bean.SendFeedbackEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import server.Assignment

class ClaimsAiRepositoryImpl : Assignment {

    @Inject
    lateinit var claimsAiPersistentStorage: ClaimsAiPersistentStorage

    @Inject
    lateinit var claimsAiRemoteStorage: ClaimsAiRemoteStorage

    @Inject
    lateinit var claimsAiVolatileStorage: ClaimsAiVolatileStorage

    /**
     * Starts persistent storage; a ParseException from it is swallowed and the caller gets no
     * signal.
     */
    override fun activate() {
        try {
            claimsAiPersistentStorage.activate()
        } catch (ignored: ParseException) {
        }
    }

    /**
     * A ParseException is reported as 0, so callers cannot tell a failure from an empty store.
     */
    override fun countAssignments(): Int {
        return try {
            claimsAiPersistentStorage.countAssignments()
        } catch (ignored: ParseException) {
            0
        }
    }

    /**
     * Returns the remote Single itself; the cache write is a side effect of its success and runs
     * on whatever thread that Single emits on.
     */
    override fun addAssignment(
        filetype: Int,
        userName: String,
        submissionToken: String,
        filePath: String
    ): Single<*> {
        return claimsAiRemoteStorage.processReceipt(
            filetype, userName, submissionToken, filePath
        ).doOnSuccess(object : Consumer<Any?> {
            override fun accept(
                result: Any?
            ) {
                try {
                    // The emission must be a Result, and a failed Result leaves the cache
                    // untouched. get()!! requires a cached wrapper. Any exception thrown here
                    // other than ProcessReceiptException turns the success into an error for the
                    // subscriber.
                    if ((result as Result<*>).isSuccess) {
                        // This read-modify-write changes only taskId and keeps the other
                        // fields of the cached wrapper.
                        claimsAiVolatileStorage.get()!!.apply {
                            taskId = result.data as String?
                        }.also {
                            claimsAiVolatileStorage.setClaimsAi(it)
                        }
                    }
                } catch (ignored: ProcessReceiptException) {
                }
            }
        })
    }

    override fun deactivate() {
        try {
            claimsAiPersistentStorage.deactivate()
        } catch (ignored: ParseException) {
        }
    }

    override fun findAssignment(
        userName: String,
        taskId: String,
        submissionToken: String
    ): Single<*> {
        return claimsAiRemoteStorage.checkAiStatus(
            userName, taskId, submissionToken
        ).run {
            // Mirrors addAssignment, but stores the status response in aiClaimsStatusResponse. Other cached
            // fields are kept.
            doOnSuccess(object : Consumer<Any?> {
                override fun accept(
                    result: Any?
                ) {
                    try {
                        // Same preconditions as in addAssignment: a Result emission and an already
                        // cached wrapper.
                        if ((result as Result<*>).isSuccess) {
                            claimsAiVolatileStorage.get()!!.apply {
                                aiClaimsStatusResponse = result.data as AiClaimStatusResponse?
                            }.also {
                                claimsAiVolatileStorage.setClaimsAi(it)
                            }
                        }
                    } catch (ignored: GetAiClaimStatusException) {
                    }
                }
            })
        }
    }

    /**
     * The feedback result is not cached, unlike the other remote calls. Callers must handle a null
     * Single, which is returned when building it throws ParseException.
     */
    override fun saveAssignment(sendFeedbackEntity: SendFeedbackEntity): Single<*>? {
        return try {
            claimsAiRemoteStorage.sendFeedback(sendFeedbackEntity)
        } catch (ignored: ParseException) {
            null
        }
    }

    /**
     * Empties only the volatile wrapper; persistent storage is not touched.
     */
    override fun clearAssignments() {
        try {
            claimsAiVolatileStorage.clear()
        } catch (ignored: ParseException) {
        }
    }

    /**
     * Returns the wrapper last written by addAssignment and findAssignment. The result may be
     * null, and it is null on ParseException.
     */
    override fun getDetails(): ClaimsAiWrapper? {
        return try {
            claimsAiVolatileStorage.get()
        } catch (ignored: ParseException) {
            null
        }
    }

    class ParseException : RuntimeException()

    class ProcessReceiptException : RuntimeException()

    class GetAiClaimStatusException : RuntimeException()
}
