/*
 * Connects a NotCoveredView to a PayrollSummary use case. Binding copies the use case's status,
 * readiness, enabled flag and mapped claims into the view state. Revalidation picks one of two Rx
 * pipelines by claim type. Each pipeline sets loading and refreshes when subscribed, then records
 * either a revalidated flag or a translated error. When it terminates it clears loading and
 * refreshes again. Both subscriptions are handed to addDisposable, and the option callbacks only
 * set flags on the state and refresh.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import schedulers.AppSchedulers
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.NotCoveredView
import app.presenter.BasePresenter
import app.presenter.BaseView
import io.reactivex.rxjava3.functions.Consumer
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.d_entity.bean.ClaimValidationResult
import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList
import errors.ErrorTranslator
import result.ErrorEntity
import result.Result
import state.PayrollSummary
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import app.obtaro.claims.NotCoveredPresenter

class ObtaRoNotCoveredPresenterImpl
(

) : BasePresenter<BaseView>(), NotCoveredPresenter
{

    @Inject lateinit var submitObtaRoUseCase: PayrollSummary
    @Inject @field:Named lateinit var errorTranslator: ErrorTranslator

    // The cast is unchecked, so attaching any BaseView that is not a NotCoveredView throws
    // ClassCastException before anything is bound.
    override fun attachView(view: BaseView) {
        bindView(view as NotCoveredView)
    }

    // NotCoveredPresenter Implementation --------------------------------------

    override fun revalidate() {

        // HEALTH_CARE_CARD_RECEIPT goes to the export pipeline; every other status, including null
        // if status allows it, goes to the preview pipeline.
        when( submitObtaRoUseCase.status )
        {
            ClaimType3.HEALTH_CARE_CARD_RECEIPT -> revalidatePnpHccrClaim()
            else -> revalidatePnpPmbPmpClaim()
        }
    }

    override fun onFlush() {
        // Only delegates to the use case; the view state is not touched or refreshed here.
        submitObtaRoUseCase.flush()
    }

    // Sets the flag to true only; nothing in this class ever resets it. Does nothing if no
    // NotCoveredView or no state is attached.
    override fun onSecondOptionSelected() {
        ( view as? NotCoveredView )?.let() { view ->
            view.state?.let() { state ->
                state.secondOptionSelected = true
                view.refresh()
            }
        }
    }

    // Mirrors onSecondOptionSelected for the first option; the two flags are independent, so both
    // can end up true.
    override fun onFirstOptionSelected() {
        ( view as? NotCoveredView )?.let() { view ->
            view.state?.let() { state ->
                state.firstOptionSelected = true
                view.refresh()
            }
        }
    }

    fun bindView( view: NotCoveredView) {

        // The base attach must come first so later currentView() lookups in the Rx callbacks find
        // this view.
        super.attachView(view)

        // With a null state the view stays attached but is neither populated nor refreshed.
        view.state?.let() { state ->

            state.claimType = submitObtaRoUseCase.status

            state.ready = submitObtaRoUseCase.isReady
            state.enabled = submitObtaRoUseCase.isEnabled
            state.claims = ClaimMapper.mapClaims(submitObtaRoUseCase.lines)
            view.refresh()

        }

    }

    private fun revalidatePnpHccrClaim() {

        // There is no observeOn, so every state write and refresh in this chain runs on whatever
        // thread the source signals on. Because subscribeOn sits below doOnSubscribe, even the
        // loading callback runs on the io scheduler.
        val revalidateDisposable = submitObtaRoUseCase.export
                .doOnSubscribe(RevalidateHccrClaimObserver())
                .subscribeOn(AppSchedulers.io())
                .doOnSuccess(object : Consumer<Result<*>> {
                    override fun accept(resultEntity: Result<*>) {
                        if (resultEntity.isSuccess) {
                            val claimValidation = resultEntity.value as ClaimValidationResult
                            // A primary result wins: only revalidated is set, claims are not
                            // remapped, and the visible refresh comes later from doOnTerminate.
                            if (claimValidation.primary != null) {
                                currentView()?.let() { view ->
                                    view.state?.revalidated = true
                                }
                            } else {
                                // Update the state from the use case when only a secondary result came back
                                if (claimValidation.secondary != null) {
                                    // With only a secondary result, the state is re-read from the
                                    // use case; when both primary and secondary are null nothing
                                    // changes.
                                    currentView()?.let() { view ->
                                        view.state?.let() { state ->
                                            state.ready = submitObtaRoUseCase.isReady
                                            state.enabled = submitObtaRoUseCase.isEnabled
                                            state.claims = ClaimMapper.mapClaims(submitObtaRoUseCase.lines)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Assumes every failure carries an ErrorEntity; the translation is
                            // shown after the terminate refresh.
                            currentView()?.let() { view ->
                                view.state?.translatedError = errorTranslator.translate(resultEntity.error as ErrorEntity)
                            }
                        }
                    }
                })
                // Clear the loading flag once the revalidation has terminated
                .doOnTerminate { resetHccrViewState(this) }
                .subscribe()

        // Registering the subscription lets the base presenter dispose it; otherwise it would
        // outlive the presenter.
        addDisposable(revalidateDisposable)

    }

    // Inner so it can reach currentView(); the Disposable received is the subscription, not a
    // completion signal.
    private inner class RevalidateHccrClaimObserver : Consumer<Disposable> {
        override fun accept(completionEvent: Disposable) {
            currentView()?.let() { view ->
                view.state?.let() { state ->
                    // Mark the view as loading while the revalidation runs
                    state.loading = true
                    view.refresh()
                }
            }
        }
    }

    private fun revalidatePnpPmbPmpClaim() {

        val revalidateDisposable = submitObtaRoUseCase.preview
                .doOnSubscribe(RevalidatePnpPmbPmpClaimObserver())
                .subscribeOn(AppSchedulers.io())
                .doOnSuccess(object : Consumer<Result<*>>
                {
                    override fun accept(resultEntity: Result<*>) {
                        if( resultEntity.isSuccess ) {
                            // The nullable cast treats a null value like an empty list. For
                            // example, a count of 0 sets revalidated, while a count of 2 leaves it
                            // unchanged and only loading is cleared.
                            val claimValidation = resultEntity.value as PnpValidationRolloverClaimList?
                            if( claimValidation == null || claimValidation.rolloverClaimCount == 0 ) {
                                currentView()?.let() { view ->
                                    view.state?.revalidated = true
                                }
                            }
                        } else {
                            currentView()?.let() { view ->
                                view.state?.translatedError = errorTranslator.translate( resultEntity.error as ErrorEntity )
                            }
                        }
                    }
                })
                // Clear the loading flag once the revalidation has terminated
                .doOnTerminate { resetPmbViewState(this) }
                .subscribe()

        addDisposable(revalidateDisposable)

    }

    private inner class RevalidatePnpPmbPmpClaimObserver : Consumer<Disposable> {
        override fun accept(completionEvent: Disposable) {
            currentView()?.let() { view ->
                view.state?.let() { state ->
                    // Mark the view as loading while the revalidation runs
                    state.loading = true
                    view.refresh()
                }
            }
        }
    }

    // Called from a lambda, where this is the presenter, so its view is read fresh after
    // termination and a detached view is skipped.
    private fun resetHccrViewState(presenter: ObtaRoNotCoveredPresenterImpl) {
        val view = presenter.view as? NotCoveredView ?: return
        val state = view.state ?: return
        state.loading = false
        view.refresh()

    }

    // Same reset as the HCCR path, used by the preview pipeline.
    private fun resetPmbViewState(presenter: ObtaRoNotCoveredPresenterImpl) {
        val view = presenter.view as? NotCoveredView ?: return
        val state = view.state ?: return
        state.loading = false
        view.refresh()

    }

    // Null when no view is attached or the attached view is not a NotCoveredView.
    private fun currentView() = view as? NotCoveredView

}
