package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.c_business.login.LogosUseCase
import contract.LoadingPresenter
import contract.LoadingView
import schedulers.AppSchedulers
import javax.inject.Inject

/**
 * Fetches the login configuration at start-up. Success resets the app state and moves on; a
 * failure leaves a delayed reload pending for when the connection returns and shows the error.
 */
class LoadingPresenterImpl @Inject constructor() : BasePresenter<LoadingView>(), LoadingPresenter {

    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var logosUseCase: LogosUseCase

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun load() {
        addDisposable(
            loginUseCase.fetchLoginConfiguration()
                .observeOn(AppSchedulers.main())
                .subscribe({
                    view?.getPresenterView()?.let { state ->
                        state.setReloadPending(false)
                        state.setReloadStarted(false)
                    }
                    logosUseCase.resetAppState()
                    view?.showSuccess()
                }, {
                    view?.getPresenterView()?.let { state ->
                        state.setReloadPending(true)
                        state.setReloadDelayed(true)
                        state.setReloadStarted(false)
                    }
                    view?.showError()
                })
        )
    }
}
