package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BasePresenter
import app.presenter.model.DialogMessage
import com.elrifen.d_entity.bean.PersonIdentityEntity
import errors.ErrorTranslator
import schedulers.AppSchedulers
import twofa.TwoFaUseCase
import twofacontract.AccountVerificationSelfIdPresenter
import javax.inject.Inject
import javax.inject.Named

/**
 * Sends the self-ID form. With a self-ID link from the chosen option the identity is validated and
 * the user is signed in; otherwise it is saved, which brings new delivery options, and the user is
 * sent back to the options.
 */
class AccountVerificationSelfIdPresenterImpl @Inject constructor() : BasePresenter<AccountVerificationSelfIdView>(), AccountVerificationSelfIdPresenter {

    @Inject
    lateinit var twoFaUseCase: TwoFaUseCase

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    private val state: AccountVerificationSelfIdViewState?
        get() = view?.viewState as AccountVerificationSelfIdViewState?

    override fun onViewCreated() {
        state?.switchVisible = twoFaUseCase.isPinEnabled
    }

    override fun onSubmitSelfId() {
        val state = state ?: return
        val identity = PersonIdentityEntity(state.firstName, state.lastName, state.ssn, state.isRemembered)
        if (twoFaUseCase.hasSelfIdUrl()) {
            addDisposable(
                twoFaUseCase.validateSelfId(identity)
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe { setLoading(state, true) }
                    .doOnSuccess { result ->
                        if (result.isSuccess) state.isNavigateNext = true
                        else state.message = errorTranslator.translate(result.error)
                    }
                    .doFinally { setLoading(state, false) }
                    .subscribe()
            )
        } else {
            addDisposable(
                twoFaUseCase.saveSelfIdEntity(identity)
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe { setLoading(state, true) }
                    .doOnSuccess { result ->
                        if (result.isSuccess) {
                            // The screen leads back to the options only through the OK of this
                            // notice, so a message without text still carries the step.
                            state.isBackToOptions = true
                            state.message = DialogMessage()
                        } else {
                            state.message = errorTranslator.translate(result.error)
                        }
                    }
                    .doFinally { setLoading(state, false) }
                    .subscribe()
            )
        }
    }

    private fun setLoading(state: AccountVerificationSelfIdViewState, isLoading: Boolean) {
        state.isLoading = isLoading
        view?.onConnectionRestored()
    }
}
