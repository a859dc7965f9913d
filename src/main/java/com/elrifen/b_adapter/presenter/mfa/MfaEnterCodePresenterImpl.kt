package com.elrifen.b_adapter.presenter.mfa

import com.elrifen.b_adapter.presenter.login.BaseLoginPresenterImpl
import contract.EnterCodePresenter
import app.mfa.state.EnterCodeState
import mfa.MfaUseCase
import javax.inject.Inject

class MfaEnterCodePresenterImpl @Inject constructor()
    : BaseLoginPresenterImpl<EnterCodeState>(), EnterCodePresenter {

    @Inject
    lateinit var mfaUseCase: MfaUseCase

    /**
     * Recomputed on every read; the !! calls throw NullPointerException if no view or presenter is
     * bound at that moment.
     */
    override val mfaUseCaseSingle
        get() = mfaUseCase.verifyCode(view?.presenter!!.errorMessage, view?.presenter!!.isSubmitEnabled)

    override fun bindView(view: EnterCodeState) {
        super.bindView(view)
        view.presenter?.code = mfaUseCase.codeRequest().destination
    }

    override fun onResume() {
        view?.onDestroy()
    }

    override fun onLogin() {
        if (view?.presenter?.errorMessage.isNullOrEmpty()) {
            view?.presenter?.loading = true
        } else {
            view?.presenter?.loading = false

            // Login runs only when errorMessage has text; the subscription is tracked so it is
            // disposed with the presenter.
            addDisposable(login()
                    .doOnSuccess { result ->
                        // a failed login with error code 4036 asks the view to refresh
                        if (!result.isSuccess() && view?.presenter?.lastError?.code == 4036) {
                            view?.refresh()
                        }
                    }
                    .subscribe())
        }
        view?.showDialog()
    }
}
