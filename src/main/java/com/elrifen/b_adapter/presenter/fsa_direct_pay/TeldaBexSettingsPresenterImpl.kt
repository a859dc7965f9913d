package com.elrifen.b_adapter.presenter.fsa_direct_pay

import app.presenter.BasePresenter
import errors.ErrorTranslator
import fsadirectpayusecase.TeldaBexUseCase
import io.reactivex.rxjava3.core.Single
import result.Result
import schedulers.AppSchedulers
import teldabex.TeldaBexPresenter
import teldabex.TeldaBexView
import javax.inject.Inject
import javax.inject.Named

/**
 * FSA direct-pay settings: the direct-pay status is loaded when the screen opens and refreshed
 * when the user confirms; a failed call shows the translated error dialog, turning direct pay off
 * asks for confirmation first.
 */
class TeldaBexSettingsPresenterImpl @Inject constructor() : BasePresenter<TeldaBexView>(), TeldaBexPresenter {

    @Inject
    lateinit var teldaBexUseCase: TeldaBexUseCase

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    // A restored screen starts as loading too, so the status is loaded on every attach.
    override fun onViewAttached() {
        call(teldaBexUseCase.loadTeldaBex()) {}
    }

    override fun onViewReleased() {
        clearDisposables()
        view = null
    }

    override fun onLeftClicked() {
        view?.notifyShown()
    }

    override fun onRightClicked() {
        call(teldaBexUseCase.refreshTeldaBex(null)) { view?.notifyShown() }
    }

    override fun onToggleChanged() {
        if (view?.viewState?.confirmed == false) view?.showDisableConfirmation()
    }

    private fun call(request: Single<Result<*>>, onSuccess: () -> Unit) {
        val state = view?.viewState ?: return
        addDisposable(
            request
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.loading = true
                    view?.updateDirectPaySwitch()
                }
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        onSuccess()
                    } else {
                        state.result = errorTranslator.translate(result.error)
                        view?.showPaymentDialog()
                    }
                }
                .doFinally {
                    state.loading = false
                    view?.updateDirectPaySwitch()
                }
                .subscribe()
        )
    }
}
