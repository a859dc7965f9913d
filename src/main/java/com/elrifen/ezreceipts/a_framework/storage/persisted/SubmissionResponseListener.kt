/*
 * Turns the server's answer to a claim submission into one SubmissionResult event on the shared
 * emitter, and only when the response is for the session's current claim. onResponse posts the
 * work to the app handler, then processSubmissionResponse picks an event code from the response
 * status. On a successful non-expedited submit it also swaps local dependent ids for server ids,
 * persists the dependents, may start a session sync, records an app rating status for the claim
 * and refreshes the session token.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.injection.AppInjector
import app.mapping.ClaimPathCodesHolder
import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.comm.net.http.request.ClaimSubmitRequest
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import com.elrifen.framework.comm.Response
import submission.SubmissionResult as ResultEvent
import app.presenter.model.DialogMessage
import javax.inject.Inject
import server.Holder7 as Holder
import server.ValueSetter

/**
 * Response listener for claim submission requests.
 */
class SubmissionResponseListener() : BaseClaimPersistResponseListener() {

    @Inject
    lateinit var appRatingRepository: ValueSetter

    @Inject
    lateinit var currentSessionRepository: Holder


    /**
     * Injection runs during construction, so both lateinit fields are set before any response
     * arrives; reading them uninjected would throw UninitializedPropertyAccessException.
     */
    init {
        AppInjector.getInstance().inject(this)
    }

    /**
     * Processes a submission response if it belongs to the current claim.
     *
     * @param response the response to be processed. Could be a subclass of [Response].
     */
    private fun processSubmissionResponse(response: Response<*>) {
        val thisRequest = response.request as ClaimSubmitRequest
        // A response for any other claim is dropped, and the emitter gets neither onNext nor
        // onComplete.
        if (thisRequest.claim.id == session.currentClaim.getId()) {
            val event: ResultEvent
            when (response.status) {
                -1 -> {
                    event = ResultEvent(5,
                            DialogMessage(response.errorMessage.title, response.errorMessage.paragraph))
                }
                -2 -> event = ResultEvent(2)
                else -> {
                    // Any status other than -1 or -2 is treated as success, so the cast assumes
                    // the response is a ClaimSubmitResult.
                    val submitResult = response as ClaimSubmitRequest.ClaimSubmitResult
                    if (submitResult.isExpedited) {
                        event = ResultEvent(6)
                    } else {
                        val localIdToServerIdMapping = submitResult.dependentIdMap
                        updateEntityIds(localIdToServerIdMapping)
                        // A sync is started only when the server sent back at least one id
                        // mapping.
                        if (!localIdToServerIdMapping.isEmpty()) {
                            ResourcesManager.getInstance().startSyncForSession()
                        }
                        event = ResultEvent(3)

                        appRatingRepository.setValueRecord(AppRatingInvitationStatusEntity(null,
                                                                                     ClaimPathCodesHolder.pathCodeFor(session.currentClaim)))

                        // Refresh the session token from the server.
                        submitResult.token?.let {
                            currentSessionRepository.get().token = it
                        }
                    }
                }
            }
            // Exactly one event is emitted, then the stream is completed, for each response that
            // matches the current claim.
            emitter?.onNext(event)
            emitter?.onComplete()
        }
    }

    /**
     * Every collected dependent is persisted, even those left unchanged and even when the mapping
     * is empty.
     */
    private fun updateEntityIds(localIdToServerIdMapping: Map<Long, Long>) {
        val dependents = collectDependents()
        for (dependent in dependents) {
            for (entry in localIdToServerIdMapping.entries) {
                val localId = entry.key
                val serverId = entry.value
                if (dependent.id == localId) {
                    dependent.id = serverId
                    // Stops at the first match so one id is remapped once: with mappings 1 to 5
                    // and 5 to 9, a dependent with id 1 ends at 5, not 9.
                    break
                }
            }
        }
        persistDependents(dependents)
    }

    /**
     * Posting defers the work to the handler thread, so the session and emitter are read there
     * rather than on the calling thread.
     */
    override fun onResponse(response: Response<*>) {
        // Process the response on the app's handler thread
        EzReceiptsApp.getInstance().handler.post { processSubmissionResponse(response) }
    }
}
