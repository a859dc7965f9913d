/*
 * Lets the user pick how the selected rollover claims are processed and keeps the view's state in
 * step with that choice. attachView fills the state once from the selected claims, from the
 * entries, note and emptiness of submitObtaRoUseCase, and from the selected total. Every choice
 * ends in processTransactions, which applies the claim type as a status to the selected claims and
 * then writes type, validity and enabled into state. The card receipt choice first loads
 * unverified card transactions on the io scheduler while showing loading, and applies its type
 * only when the state is not flagged.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.PickAProcessPresenter
import app.obtaro.claims.PickAProcessView
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.ClaimType3
import state.PayrollSummary
import usecase.RolloverClaimsUseCase
import unverifiedtransactionsusecase.ObtaRoUnverifiedTransactionsUseCase as PickAndProcessUnverifiedTransactionsUseCase
import io.reactivex.rxjava3.disposables.Disposable
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity as P1FlaggedTransactionEntity
import javax.inject.Inject

class PickAProcessPresenterImpl : BasePresenter<PickAProcessView>(), PickAProcessPresenter {

    @Inject
    lateinit var obtaRoUnverifiedTransactionsUseCase: PickAndProcessUnverifiedTransactionsUseCase
    @Inject
    lateinit var rolloverClaimsUseCase: RolloverClaimsUseCase
    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    /**
     * applyStatus runs before isValid is read, so the stored validity reflects the type just
     * applied; view!! requires an attached view, while a missing state only skips the setters
     * before refresh.
     */
    private fun processTransactions(claimType: ClaimType3) {
        try {
            submitObtaRoUseCase.applyStatus(rolloverClaimsUseCase.getSelectedClaims(), claimType)
            view!!
                .state
                ?.let {
                    it.setType(claimType)
                    it.setValid(submitObtaRoUseCase.isValid)
                    it.setEnabled(true)
                }
            (view as PickAProcessView).refresh()
        } catch (failure: ArrayOutOfBoundsException) {
            // doNothing
        }
    }

    override fun attachView(view: PickAProcessView) {
        super.attachView(view)
        view
            .state
            ?.let {
                it.setClaims(
                    ClaimMapper.mapClaims(rolloverClaimsUseCase.getSelectedClaims())
                )
                it.setEntries(submitObtaRoUseCase.entries)
                it.setEmptyEntries(submitObtaRoUseCase.isEmpty)
                it.setNote(submitObtaRoUseCase.note)
                it.setBalance(rolloverClaimsUseCase.getSelectedClaimsTotal()?.toDouble() ?: 0.0)
            }
        view.refresh()
    }

    class ArrayOutOfBoundsException : RuntimeException()

    /**
     * Unlike the other two choices, this one does not apply its type at once but waits for the
     * unverified card transactions; the !! requires fetchUnverifiedCardTransactions to return a
     * non-null Single.
     */
    override fun onHCCR() {
        try {
            addDisposable(
                obtaRoUnverifiedTransactionsUseCase.fetchUnverifiedCardTransactions()!!
                    .doOnSubscribe(
                        object : Consumer<Disposable> {
                            @Throws(Exception::class)
                            override fun accept(completionEvent: Disposable) {
                                try {
                                    view!!
                                        .state!!
                                        .setLoading(true)

                                    view!!
                                        .refresh()
                                } catch (completionFailure: NullPointerException) {
                                    // do nothing
                                }
                            }

                            inner class NullPointerException : RuntimeException()
                        }
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(
                        object : Consumer<Result<List<P1FlaggedTransactionEntity>>> {
                            override fun accept(listResultEntity: Result<List<P1FlaggedTransactionEntity>>) {
                                try {
                                    // A failed result leaves the state unchanged here; only the
                                    // loading flag is cleared afterwards by doOnTerminate.
                                    if (listResultEntity.isSuccess) {

                                        view!!
                                            .state!!
                                            .setNoResults(listResultEntity.data.isEmpty())

                                        // With isFlagged false the card receipt type is applied
                                        // even for an empty list: zero transactions sets noResults
                                        // to true and still calls processTransactions.
                                        if (!view!!.state!!.isFlagged) {
                                            processTransactions(ClaimType3.HEALTH_CARE_CARD_RECEIPT)
                                        }
                                    }
                                } catch (listFailure: NullPointerException) {
                                    // do nothing
                                }
                            }

                            inner class NullPointerException : RuntimeException()
                        }
                    )
                    .doOnTerminate { hideProgress() }
                    .subscribe()
            )
        } catch (presenterFailure: ArrayOutOfBoundsException) {
            // Do nothing
        }
    }

    /**
     * Applies the health care claim type immediately, with no fetch and no loading indicator.
     */
    override fun onHealthCareClaimClicked() {
        try {
            processTransactions(ClaimType3.HEALTH_CARE_CLAIM)
        } catch (presenterFailure: ArrayOutOfBoundsException) {
            // do nothing
        }
    }

    override fun onPmpClicked() {
        try {
            processTransactions(ClaimType3.PMP)
        } catch (presenterFailure: ArrayOutOfBoundsException) {
            // do nothing
        }
    }

    /**
     * Undoes the loading flag set in onHCCR's doOnSubscribe; both !! operators require an attached
     * view with a state.
     */
    private fun hideProgress() {
        try {
            view!!.state!!.setLoading(false)
            view!!.refresh()
        } catch (presenterFailure: ArrayOutOfBoundsException) {
            // do nothing
        }
    }
}
