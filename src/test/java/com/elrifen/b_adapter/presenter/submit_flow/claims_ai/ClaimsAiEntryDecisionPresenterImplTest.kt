/*
 * Tests the claims AI entry presenter's submit and cancel paths with a screen that logs each view
 * call and a ClaimsAiUseCase whose processReceipt, checkTaskStatus and submitFeedback all return
 * the one injected Single. Each log entry from updateSubmitState records the loading flag at the
 * moment of the call. The expected sequence "loading=true", outcome, "loading=false" therefore
 * pins loading as set before the result arrives and cleared after it is shown. Of the use case's
 * members, only cancelAnalysis leaves a trace; the others return fixed defaults.
 */
package com.elrifen.b_adapter.presenter.submit_flow.claims_ai

import claimsai.ClaimsAiUseCase
import com.elrifen.d_entity.bean.ClaimsAiWrapper
import contract.ClaimsAiEntryDecisionContract
import contract.ClaimsAiEntryDecisionViewState
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ErrorEntity
import result.Result
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class ClaimsAiEntryDecisionPresenterImplTest {

    private class Screen : ClaimsAiEntryDecisionContract {
        override val viewState = ClaimsAiEntryDecisionViewState()
        val calls = mutableListOf<String>()
        /**
         * Reads isLoading() at call time, so two calls with different flags prove the state
         * changed in between.
         */
        override fun updateSubmitState() { calls.add("loading=" + viewState.isLoading()) }
        override fun showSuccess() { calls.add("success") }
        override fun showFailure() { calls.add("failure") }
        override fun showConfirmDialog() { calls.add("confirm") }
    }

    /**
     * Whichever of the three Single-returning methods the presenter calls, it gets this same
     * answer.
     */
    private class UseCase(private val answer: Single<Result<*>>) : ClaimsAiUseCase {
        /**
         * Becomes true only through cancelAnalysis; the cancel test relies on it to tell a
         * confirmed cancel from a kept one.
         */
        var cancelled = false
        override fun cancelAnalysis() { cancelled = true }
        override fun getAnalysisStatus(): Int = 0
        override fun isNotificationEnabled(): Boolean = false
        override fun setNotificationEnabled(enabled: Boolean) {}
        override fun disableNotifications() {}
        override fun isNotificationPending(): Boolean = false
        override fun getAnalysisResult(): ClaimsAiWrapper? = null
        override fun startClaimSubmission(isExpedited: Boolean) {}
        override fun processReceipt(): Single<Result<*>> = answer
        override fun isAnalysisFailed(): Boolean = false
        override fun resubmitClaim(isExpedited: Boolean) {}
        override fun checkTaskStatus(taskId: String): Single<Result<*>> = answer
        override fun submitFeedback(satisfactionRate: Int, additionalComments: String): Single<Result<*>> = answer
        override fun setFeedbackRequired(feedback: Boolean) {}
        override fun isReady(): Boolean = false
        override fun clear() {}
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    private fun attach(answer: Single<Result<*>>): Triple<ClaimsAiEntryDecisionPresenterImpl, Screen, UseCase> {
        val useCase = UseCase(answer)
        val presenter = ClaimsAiEntryDecisionPresenterImpl()
        presenter.claimsAiUseCase = useCase
        val screen = Screen()
        presenter.attachView(screen)
        return Triple(presenter, screen, useCase)
    }

    @Test
    fun processedReceiptMovesOnToSuccess() {
        // A Result built from a plain value, which the presenter takes as success.
        val (presenter, screen, _) = attach(Single.just(Result<Any>("task-1")))
        presenter.onSubmitClicked()
        assertEquals(listOf("loading=true", "success", "loading=false"), screen.calls)
    }

    @Test
    fun failedProcessingMovesOnToFailure() {
        // A Result built from an ErrorEntity. The presenter must report failure for it and still
        // leave loading off afterwards.
        val (presenter, screen, _) = attach(Single.just(Result<Any>(ErrorEntity(500))))
        presenter.onSubmitClicked()
        assertEquals(listOf("loading=true", "failure", "loading=false"), screen.calls)
        assertFalse(screen.viewState.isLoading())
    }

    @Test
    fun anErrorOnTheWayIsAFailureToo() {
        // Here the Single itself errors instead of emitting an error Result; the expected log
        // matches the error-Result case, so both end in showFailure.
        val (presenter, screen, _) = attach(Single.error(RuntimeException("offline")))
        presenter.onSubmitClicked()
        assertEquals(listOf("loading=true", "failure", "loading=false"), screen.calls)
    }

    @Test
    fun cancelAsksFirstAndOnlyAConfirmedCancelStopsTheAnalysis() {
        val (presenter, screen, useCase) = attach(Single.just(Result<Any>("x")))
        // onCancelClicked only asks for confirmation. onKeepProcessing must leave the analysis
        // running, and onCancelClaim must call cancelAnalysis.
        presenter.onCancelClicked()
        assertEquals(listOf("confirm"), screen.calls)
        presenter.onKeepProcessing()
        assertFalse(useCase.cancelled)
        presenter.onCancelClaim()
        assertTrue(useCase.cancelled)
    }
}
