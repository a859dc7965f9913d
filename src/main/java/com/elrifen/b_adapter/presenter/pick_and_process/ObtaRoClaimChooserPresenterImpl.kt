/*
 * Presents a paged, selectable list of rollover claims on a chooser view and keeps the view's
 * viewState in step with the rollover claims use case. Binding a view starts a first fetch and
 * copies the use case's filters and search text into that state. User actions either change the
 * state and call a view method, or run a Single pipeline. Each fetch raises a loading or
 * refreshing flag on subscribe, writes mapped claims or a translated error on the main scheduler,
 * and clears the flags when it terminates. A successful hide resets both claim lists and then
 * fetches again.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import schedulers.AppSchedulers
import app.obtaro.claims.ClaimChooserView
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.ObtaRoClaimChooserPresenter
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.TransactionVisibility
import errors.ErrorTranslator
import app.presenter.BasePresenter
import app.presenter.BaseView
import result.Result
import usecase.RolloverClaimsUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class ObtaRoClaimChooserPresenterImpl : BasePresenter<BaseView>(), ObtaRoClaimChooserPresenter {

    @Inject
    lateinit var rolloverClaimsUseCase: RolloverClaimsUseCase

    @Named
    @Inject
    lateinit var errorTranslator: ErrorTranslator

    /**
     * Read from getView on every access and may be null, so each handler checks it and its
     * viewState before writing anything.
     */
    private val chooserView: ClaimChooserView?
        get() = getView() as ClaimChooserView?

    // View lifecycle

    override fun attachView(baseView: BaseView) {
        // Both attach entry points cast to ClaimChooserView, so any other view type throws
        // ClassCastException here.
        bindView(baseView as ClaimChooserView)
    }

    override fun attach(view: Any) {
        bindView(view as ClaimChooserView)
    }

    fun bindView(view: ClaimChooserView) {
        // The view is registered before the fetch subscribes, so the fetch's doOnSubscribe can
        // already find chooserView, set isLoading and render.
        super.attachView(view)
        addDisposable(
            getRolloverClaims(isRefresh = false).subscribe()
        )
        view.viewState?.let {
            // The mapped filters and the raw filter text both come from getFilters; searchQuery
            // stays null when that returns null.
            it.filters = ClaimMapper.mapFilters(rolloverClaimsUseCase.getFilters())
            it.searchQuery = rolloverClaimsUseCase.getFilters()?.filter
        }
    }

    override fun onViewReady() {
        val v = chooserView ?: return
        val ps = v.viewState ?: return
        ps.isReady = true
        v.showClaims()
    }

    // User actions

    override fun reloadRolloverClaims() {
        addDisposable(
            getRolloverClaims(isRefresh = true).subscribe()
        )
    }

    override fun onSelectionConfirmed() {
        // The ids come from the checked rows in the view state; with no view the use case gets an
        // empty list.
        val selectedIds = getSelectedClaimIds()
        rolloverClaimsUseCase.updateSelectedClaims(selectedIds)
        val v = chooserView ?: return
        v.viewState?.apply {
            isConfirming = true
            // noClaims is read back from the use case after the update, not from the local list.
            noClaims = rolloverClaimsUseCase.getSelectedClaims().isEmpty()
        } ?: return
        v.showConfirmation()
    }

    override fun onProcessClicked() {
        val v = chooserView ?: return
        val ps = v.viewState ?: return
        ps.isProcessRequested = true
        v.showProcessing()
    }

    /**
     * The screen is in selection mode while at least one claim is checked.
     */
    override fun onClaimSelectionChanged() {
        val v = chooserView ?: return
        val ps = v.viewState ?: return
        // For example, unchecking the last checked claim turns selection mode off.
        ps.selectionMode = ps.claims.any { it.isSelected }
        v.showClaims()
    }

    override fun onPrimaryFabClicked() = onProcessClicked()

    override fun onSecondaryFabClicked() = onHideClaims()

    override fun onConfirmClicked() = onSelectionConfirmed()

    override fun loadNextPage() {
        val ps = chooserView?.viewState ?: return
        // While a page load is in flight, or after the last page, further calls do nothing;
        // isLoadingMore is cleared after success or error.
        if (ps.isLoadingMore || ps.isLastPage) return
        ps.isLoadingMore = true
        addDisposable(
            getRolloverClaims(isRefresh = false, loadMore = true).doAfterTerminate { ps.isLoadingMore = false }.subscribe()
        )
    }

    override fun onHideClaims() {
        addDisposable(
            (rolloverClaimsUseCase.hideOrUnhideClaims(getSelectedClaimIds()) as Single<Result<ClaimListData>>)
                .observeOn(AppSchedulers.main())
                .doOnSubscribe(Consumer {
                    chooserView?.let { v ->
                        v.viewState?.let { ps ->
                            ps.isLoading = true
                            v.render()
                        }
                    }
                })
                .flatMap(Function { result ->
                    if (result.isSuccessful()) {
                        // Both resets must complete before the re-fetch from the start (not a
                        // refresh, not loadMore); the !! throws if either reset returns null.
                        rolloverClaimsUseCase.resetRolloverClaims()!!
                            .andThen(rolloverClaimsUseCase.resetHiddenClaims()!!)
                            .andThen(getRolloverClaims(isRefresh = false))
                    } else {
                        // A failed hide is passed on unchanged so doOnSuccess can translate its
                        // error.
                        Single.just(result)
                    }
                })
                .doOnSuccess(Consumer { result ->
                    val v = chooserView
                    if (v != null && v.viewState != null && !result.isSuccessful()) {
                        v.viewState?.error = errorTranslator.translate(result.error)
                    }
                })
                .doAfterTerminate { onHideTerminated() }
                .subscribe()
        )
    }

    // Fetch

    @Suppress("UNCHECKED_CAST")
    private fun getRolloverClaims(isRefresh: Boolean, loadMore: Boolean = false): Single<Result<ClaimListData>> {
        // loadMore is forwarded to the use case; isRefresh only picks which flag, isLoading or
        // isRefreshing, is raised.
        return (rolloverClaimsUseCase.fetchRolloverClaimsPage(loadMore) as Single<Result<ClaimListData>>)
            .doOnSubscribe(Consumer {
                chooserView?.let { v ->
                    v.viewState?.let { ps ->
                        if (!isRefresh) ps.isLoading = true else ps.isRefreshing = true
                        v.render()
                    }
                }
            })
            .observeOn(AppSchedulers.main())
            .doOnSuccess(Consumer { result ->
                chooserView?.let { v ->
                    v.viewState?.let { ps ->
                        if (result.isSuccessful()) {
                            val data = result.data
                            ps.sortLabel = ClaimMapper.mapSortLabel(rolloverClaimsUseCase.getFilters()?.sortBy)
                            // Claims that map to null are dropped, and the list is replaced by
                            // this result's claims.
                            ps.claims = ClaimMapper.mapClaims(data.claims).filterNotNull()
                            ps.isLoaded = true
                            // With PAGE_SIZE 25, a count of 25 gives true and a count of 26 gives
                            // false.
                            ps.isFirstPage = data.count <= PAGE_SIZE
                            // For example, count 50 of totalCount 120 gives true, and 120 of 120
                            // gives false.
                            ps.hasNextPage = data.count < data.totalCount
                            // noClaims comes from the use case, not from the size of this page.
                            ps.noClaims = !rolloverClaimsUseCase.hasRolloverClaims()
                        } else {
                            ps.error = errorTranslator.translate(result.error)
                        }
                    }
                }
            })
            .doAfterTerminate { onFetchTerminated() }
    }

    /**
     * Runs after success or error, clearing both flags before render, hideLoading and finish.
     */
    private fun onFetchTerminated() {
        val v = chooserView ?: return
        val ps = v.viewState ?: return
        ps.isLoading = false
        ps.isRefreshing = false
        v.render()
        v.hideLoading()
        v.finish()
    }

    private fun onHideTerminated() {
        val v = chooserView ?: return
        val ps = v.viewState ?: return
        ps.isLoading = false
        v.render()
        v.hideLoading()
        v.finish()
    }

    private fun getSelectedClaimIds(): List<Long> {
        val claims = chooserView?.viewState?.claims ?: return emptyList()
        // Only checked rows, kept in list order.
        return claims.filter { it.isSelected }.map { it.claimId }
    }

    private fun getSelectedClaimItems(): List<TransactionVisibility> {
        val claims = chooserView?.viewState?.claims ?: return emptyList()
        // Each checked claim becomes a TransactionVisibility with its id and true.
        return claims.filter { it.isSelected }
            .map { TransactionVisibility(it.claimId, true) }
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
