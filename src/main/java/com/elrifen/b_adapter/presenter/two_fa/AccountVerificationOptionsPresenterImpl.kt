/*
 * Fills the options state on creation and, on a click, sends the selected option through
 * TwoFaUseCase. Whether the use case already holds delivery options picks both the list shown and
 * the call made. Each request is kept in the presenter's disposables and observed on the main
 * scheduler. Around each request the loading flag and error message in the view state are updated
 * before the view is told to redraw.
 */
package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BasePresenter
import app.twofa.presenter.TwoFaPinOptionUI
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import errors.ErrorTranslator
import schedulers.AppSchedulers
import twofa.TwoFaUseCase
import twofacontract.AccountVerificationOptionsPresenter
import javax.inject.Inject
import javax.inject.Named

/**
 * Offers the PIN delivery options. Once the self-ID step has returned options of its own, the
 * chosen one gets an activation link and the user is told where it went; before that, the chosen
 * option gets the PIN and the flow moves on.
 */
class AccountVerificationOptionsPresenterImpl @Inject constructor() : BasePresenter<AccountVerificationOptionsView>(), AccountVerificationOptionsPresenter {

    @Inject
    lateinit var twoFaUseCase: TwoFaUseCase

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    /**
     * Null when no view is attached; a view state of any other type makes the cast throw.
     */
    private val state: AccountVerificationOptionsViewState?
        get() = view?.viewState as AccountVerificationOptionsViewState?

    override fun onViewCreated() {
        // Options returned by the self-ID step take precedence over the plain PIN delivery
        // options.
        val options = if (twoFaUseCase.hasDeliveryOptions()) twoFaUseCase.deliveryOptions else twoFaUseCase.pinDeliveryOptions
        state?.options = options.map { TwoFaPinOptionUI(it.deliveryMethodType, it.contact, it.hint) }
    }

    override fun onSendOptionClicked() {
        val state = state ?: return
        // Without a selection the click does nothing.
        val selected = state.selectedOption ?: return
        val option = TwoFaDeliveryOptions(selected.type, selected.value, selected.hint)
        if (twoFaUseCase.hasDeliveryOptions()) {
            // The callbacks update the state object captured at the click, not one looked up again
            // later.
            addDisposable(
                twoFaUseCase.verifyActivationLink(option)
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe { startLoading(state) }
                    .doOnSuccess { result ->
                        if (result.isSuccess) view?.showConfirmationDialog() else showError(state, result.error)
                    }
                    .doFinally { stopLoading(state) }
                    .subscribe()
            )
        } else {
            addDisposable(
                twoFaUseCase.selectDeliveryOption(option)
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe { startLoading(state) }
                    .doOnSuccess { result ->
                        if (result.isSuccess) view?.navigateNext() else showError(state, result.error)
                    }
                    .doFinally { stopLoading(state) }
                    .subscribe()
            )
        }
    }

    private fun startLoading(state: AccountVerificationOptionsViewState) {
        state.isLoading = true
        // A new request clears the previous error so it is not shown again.
        state.errorMessage = null
        view?.updateLoading()
    }

    private fun stopLoading(state: AccountVerificationOptionsViewState) {
        state.isLoading = false
        view?.updateLoading()
    }

    /**
     * The error may be null and is passed to the translator as it is.
     */
    private fun showError(state: AccountVerificationOptionsViewState, error: result.ErrorEntity?) {
        state.errorMessage = errorTranslator.translate(error)
        view?.showError()
    }
}
