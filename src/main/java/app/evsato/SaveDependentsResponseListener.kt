/*
 * Handles the reply to a claim save by moving the work onto the app handler, then branching on the
 * response status. On status 0, a statusCode of 1 emits ResultEvent(4) and completes the emitter.
 * Any other statusCode replaces the session's current claim with the returned one, merges its
 * local dependents into the collected list, persists them, and emits ResultEvent(1) unless a claim
 * flow is active. Status -2 rethrows the error's throwable.
 */
package app.evsato

import app.injection.AppInjector
import app.ui.RectWrapper
import app.tasks.ClaimSubmitTask
import submission.SubmissionResult as ResultEvent
import app.flow.ClaimFlowState
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.a_framework.storage.persisted.BaseClaimPersistResponseListener
import com.elrifen.framework.comm.ErrorMessage
import com.elrifen.framework.comm.Response

/**
 * Response listener for a claim save request
 */
class SaveDependentsResponseListener : BaseClaimPersistResponseListener() {

    /**
     * Injection runs at construction, so injected members are set before any response is handled.
     */
    init {
        AppInjector.getInstance().inject(this)
    }

    private fun syncDependents() {
        for (localDep in session.currentClaim.localDependents) {
            val entity1 = DependentEntity(localDep.id, localDep.firstName, localDep.lastName,
                    localDep.middleName ?: "", localDep.relationshipCode, localDep.relationshipCodeDisplayText,
                    localDep.hasValidSsn(), localDep.hasValidDob())
            val dbIMage = ImageInfo2()
            dbIMage.title = localDep.localPhotoPath
            dbIMage.image = RectWrapper(localDep.photoSubset)
            entity1.address = dbIMage

            val collectDependents = collectDependents()

            // A dependent already in the list, as judged by DependentEntity equality, is not added
            // twice.
            if (!collectDependents.contains(entity1)) {
                collectDependents.add(entity1)
            }
        }

        (collectDependents()).also { persistDependents(it) }
    }

    // region Handling of response

    private fun onSaveResponse(response: Response<*>, listener: SaveDependentsResponseListener) {
        // Statuses other than 0 and -2 emit nothing and leave the emitter open.
        when (response.status) {
            0 -> {
                val resp = (response as ClaimSubmitTask.ClaimSubmitResponse)
                val success = resp.statusCode == 1

                if (success) {
                    val evt = ResultEvent(4)

                    listener.emitter?.onNext(evt)
                    listener.emitter?.onComplete()
                } else {
                    // This must come before syncDependents, which reads the dependents from
                    // session.currentClaim.
                    listener.session.currentClaim = resp.claim
                    syncDependents()

                    // While a claim flow is active, no event is sent and the emitter is not
                    // completed.
                    if (!ClaimFlowState.isActive()) {
                        val evt = ResultEvent(1)

                        listener.emitter?.onNext(evt)
                        listener.emitter?.onComplete()
                    }
                }
            }
            -2 -> {
                val message = response.errorMessage as ErrorMessage
                // The throw happens inside the posted runnable, so it surfaces on the handler's
                // thread, not to the caller of onResponse.
                throw RuntimeException(message.throwable)
            }
        }
    }

    override fun onResponse(response: Response<*>) {
        val listener = this
        // Posting makes onResponse return at once and defers all handling to the handler.
        EzReceiptsApp.getInstance().handler.post { onSaveResponse(response, listener) }
    }

    // endregion
}
