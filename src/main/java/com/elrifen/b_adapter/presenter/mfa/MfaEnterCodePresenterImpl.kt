package com.elrifen.b_adapter.presenter.mfa

import com.elrifen.b_adapter.presenter.login.BaseLoginPresenterImpl
import contract.EnterCodePresenter
import contract.EnterCodeView
import mfa.MfaUseCase
import session.SessionUseCase
import javax.inject.Inject

class MfaEnterCodePresenterImpl @Inject constructor()
    : BaseLoginPresenterImpl<EnterCodeView>(), EnterCodePresenter {

    @Inject
    lateinit var mfaUseCase: MfaUseCase

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    /**
     * Recomputed on every read; the !! calls throw NullPointerException if no view or presenter is
     * bound at that moment.
     */
    override val mfaUseCaseSingle
        get() = mfaUseCase.verifyCode(view?.getEnterCodeState()!!.code.orEmpty(), view?.getEnterCodeState()!!.submitEnabled)

    override fun bindView(view: EnterCodeView) {
        super.bindView(view)
        view.getEnterCodeState()?.code = mfaUseCase.activeAuthenticator.name
    }

    override fun onResume() {
        view?.refresh()
    }

    override fun onLogin() {
        if (view?.getEnterCodeState()?.code.isNullOrEmpty()) {
            view?.getEnterCodeState()?.loading = true
        } else {
            view?.getEnterCodeState()?.loading = false

            // Login runs only when a code was typed; the subscription is tracked so it is
            // disposed with the presenter.
            addDisposable(login()
                    .doOnSuccess { result ->
                        // a failed login with error code 4036 asks the view to refresh
                        if (!result.isSuccess() && result.error?.code == 4036) {
                            view?.refresh()
                        }
                        // A verified code ends the login: the session starts and the app opens.
                        if (result.isSuccess()) {
                            sessionUseCase.onLoginSuccess()
                            view?.showLoggedIn()
                        }
                    }
                    .subscribe())
        }
        view?.showDialog()
    }
}
