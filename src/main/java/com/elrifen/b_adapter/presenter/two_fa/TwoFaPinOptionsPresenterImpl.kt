/*
 * Fills the options state from TwoFaUseCase's PIN delivery options, then on a click sends the
 * selected option and routes the view by the outcome. The state's loading flag and updatePinState
 * cover the whole request; failures go to dialogData and showDialog.
 */
package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BasePresenter
import app.twofa.presenter.TwoFaPinOptionUI
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import errors.ErrorTranslator
import schedulers.AppSchedulers
import twofa.TwoFaPinOptionsPresenter
import twofa.TwoFaPinOptionsView
import twofa.TwoFaPinOptionsViewState
import twofa.TwoFaUseCase
import javax.inject.Inject
import javax.inject.Named

/**
 * Offers where the sign-in PIN can be sent. A choice that brings a PIN leads to entering it; a
 * choice that brings a self-ID link leads to the self-ID step; a refusal shows the translated error.
 */
class TwoFaPinOptionsPresenterImpl @Inject constructor() : BasePresenter<TwoFaPinOptionsView>(), TwoFaPinOptionsPresenter {

    @Inject
    lateinit var twoFaUseCase: TwoFaUseCase

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    private val state: TwoFaPinOptionsViewState?
        get() = view?.viewState as TwoFaPinOptionsViewState?

    override fun onViewCreated() {
        // Only the PIN delivery options are read here; the self-ID step's options are not
        // consulted.
        state?.options = twoFaUseCase.pinDeliveryOptions.map { TwoFaPinOptionUI(it.deliveryMethodType, it.contact, it.hint) }
    }

    override fun onSendOptionClicked() {
        val state = state ?: return
        // No selection means no request.
        val selected = state.selectedOption ?: return
        addDisposable(
            twoFaUseCase.selectDeliveryOption(TwoFaDeliveryOptions(selected.type, selected.value, selected.hint))
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.isLoading = true
                    view?.updatePinState()
                }
                .doOnSuccess { result ->
                    if (!result.isSuccess) {
                        state.dialogData = errorTranslator.translate(result.error)
                        view?.showDialog()
                    } else if (twoFaUseCase.hasPinCode()) {
                        view?.onSetPinClicked()
                    } else {
                        view?.onChangePinClicked()
                    }
                }
                .doFinally {
                    // doFinally also runs on disposal, so the loading flag is cleared however the
                    // request ends.
                    state.isLoading = false
                    view?.updatePinState()
                }
                .subscribe()
        )
    }
}
