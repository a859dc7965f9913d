/*
 * Presenter for a screen of hidden claims. Attaching a view loads the first page. Each load or
 * unhide request subscribes to a use-case Single, raises a flag on the view's state, fills the
 * state or sets an error on the main scheduler, then clears the flags and re-renders. The state's
 * claims list holds the user's selection, which collectSelectedClaimIds reads back. attachView
 * must run before the other methods, since every path uses getView() with !!.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import app.presenter.BasePresenter
import schedulers.AppSchedulers
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.HiddenClaimsPresenter
import app.obtaro.claims.ObtaRoView2 as ObtaRoView
import com.elrifen.d_entity.bean.TransactionVisibility
import errors.ErrorTranslator
import usecase.RolloverClaimsUseCase
import com.elrifen.d_entity.bean.ClaimListData
import io.reactivex.rxjava3.core.Single
import result.Result
import javax.inject.Inject
import javax.inject.Named

class ObtaRoHiddenClaimsPresenterImpl : BasePresenter<ObtaRoView>(), HiddenClaimsPresenter {

    @Inject
    @Named
    lateinit var errorTranslator : ErrorTranslator

    @Inject
    lateinit var rolloverClaimsUseCase : RolloverClaimsUseCase

    override fun attachView(view : ObtaRoView) {
        super.attachView(view)

        loadHiddenClaims(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadHiddenClaims(unhide : Boolean, loadMore : Boolean = false){

        addDisposable(
            (rolloverClaimsUseCase.fetchHiddenClaimsPage(loadMore) as Single<Result<ClaimListData>>)
            .doOnSubscribe {
                // doOnSubscribe sits above observeOn, so the flag is set and rendered on the
                // subscribing thread before the fetch runs.
                if(!unhide){
                    getView()!!.state()!!.isLoading = true
                } else {
                    getView()!!.state()!!.isUnHiding = true
                }

                getView()!!.renderState()
            }
            .observeOn(AppSchedulers.main())
            .doOnSuccess { listResultEntity ->
                if(listResultEntity.isSuccess){
                    val claimListData = listResultEntity.data
                    getView()!!.state()?.let { state ->

                        state.claims = ClaimMapper.mapClaims(claimListData.claims)
                        state.loaded = true
                        // canUnhide is true only when the employer count is exactly one, so a
                        // count of 2 gives false.
                        state.canUnhide = rolloverClaimsUseCase.employerCount() == 1
                        state.canProcess = rolloverClaimsUseCase.hasRolloverClaims()
                        // noneSelected comes from the use case's own selected hidden claims, not
                        // from the selected flags on the state's claims.
                        state.noneSelected = rolloverClaimsUseCase.getSelectedHiddenClaims().isEmpty()
                    }
                } else {
                    getView()!!.state()!!.let { state ->
                        state.error =  errorTranslator.translate(listResultEntity.error)
                    }
                }
            }
            .doAfterTerminate {
                // Both flags are cleared after success or error, whichever of them load raised.
                getView()!!.state()!!.isLoading = false
                getView()!!.state()!!.isUnHiding = false
                getView()!!.renderState()
            }
            .subscribe())
    }

    override fun reloadHiddenClaims() {
        // Shows the isUnHiding indicator instead of isLoading, and always fetches without
        // loadMore.
        loadHiddenClaims(true)
    }

    /**
     * The next page of hidden claims, shown as a first load is.
     */
    override fun loadMore() {
        loadHiddenClaims(false, loadMore = true)
    }

    override fun unHideSelectedClaims() {

        // Sends the ids of the currently selected claims. On success those claims are removed from
        // the local list rather than refetched.
        addDisposable(
            (rolloverClaimsUseCase.unhideClaims(collectSelectedClaimIds()) as Single<Result<*>>)
            .doOnSubscribe {
                getView()!!.state()!!.let { state ->
                    state.isLoading = true
                    getView()!!.renderState()
                }
            }
            .observeOn(AppSchedulers.main())
            .doOnSuccess { c ->
                if (c.isSuccess) {
                    // drop the claims that were just unhidden from the list
                    val iterator = getView()!!.state()!!.claims.iterator()
                    while (iterator.hasNext()) {
                        // The ids are recomputed from the live list on every step. With claims 1
                        // (selected), 2 and 3 (selected), the ids are [1, 3] and only claim 2
                        // remains.
                        if (collectSelectedClaimIds().contains(iterator.next().id)) {
                            iterator.remove()
                        }
                    }
                    // The use case's hidden and rollover claims are reset by subscribing to the
                    // returned streams. A null stream is skipped.
                    rolloverClaimsUseCase.resetHiddenClaims()?.subscribe()
                    rolloverClaimsUseCase.resetRolloverClaims()?.subscribe()

                    getView()!!.state()!!.loaded = true

                    getView()!!.state()!!.noneSelected = true
                }
                else {
                    getView()!!.state()!!.let { state ->
                        state.error =  errorTranslator.translate(c.error)
                    }
                }
            }
            .doFinally {
                // doFinally runs on success, error or disposal, so noClaims reflects the list
                // after any removals. If every claim was unhidden, it becomes true.
                getView()!!.state()!!.noClaims = getView()!!.state()!!.claims.isEmpty()
                getView()!!.state()!!.isLoading = false
                getView()!!.renderState()
            }
            .subscribe())
    }

    /**
     * Sets hideRequested and refreshes noneSelected. No use-case call is made here.
     */
    override fun hideSelectedClaims() {
        getView()!!.state()!!.let {
            it.hideRequested = true
        }

        getView()!!.state()!!.let { state ->
            state.noneSelected = collectSelectedClaimIds().isEmpty()
            getView()!!.renderState()
        }
    }

    /**
     * A checked or unchecked claim: the bottom bar shows while at least one claim is selected.
     */
    override fun onClaimsChanged() {
        getView()!!.state()?.let { state ->
            state.noneSelected = collectSelectedClaimIds().isEmpty()
            // The bottom view hides exactly when zero claims are selected.
            state.isHideView = state.noneSelected
            state.isAnimateVisibility = true
            getView()!!.renderState()
        }
    }

    /**
     * Returns an empty list when the state or its claims are null. Ids keep the list's order.
     */
    private fun collectSelectedClaimIds() : MutableList<Long>{

        val selectedIds = mutableListOf<Long>()

        getView()!!.state()?.let { state->
            state.claims?.let {claims->
                for(claim in claims) {
                    if (claim.selected) {
                        selectedIds.add(claim.id)
                    }
                }
            }
        }
        return selectedIds
    }

    private fun collectSelectedClaims() : MutableList<TransactionVisibility>{

        val selectedClaims = mutableListOf<TransactionVisibility>()

        getView()!!.state()?.let { state->
            state.claims?.let {claims->
                for(claim in claims) {
                    if (claim.selected) {
                        selectedClaims.add(TransactionVisibility(claim.id, false))
                    }
                }
            }
        }
        return selectedClaims
    }
}
