package com.elrifen.b_adapter.presenter.login

import app.login.ui.LogoInfo
import app.login.ui.LogosPresenterContract
import app.login.ui.LogosViewContract
import app.presenter.BasePresenter
import com.elrifen.c_business.login.LogosUseCase
import javax.inject.Inject

/**
 * Loads the employer and distributor logos at the measured height and has the screen show them;
 * with no logo to show, or once they were shown, the screen moves on.
 */
class LogosPresenterImpl @Inject constructor() : BasePresenter<LogosViewContract>(), LogosPresenterContract {

    @Inject
    lateinit var logosUseCase: LogosUseCase

    override fun attach(view: LogosViewContract) {
        attachView(view)
    }

    override fun detach() {
        clearDisposables()
        view = null
    }

    override fun onLayoutMeasured() {
        val state = view?.viewState ?: return
        if (!logosUseCase.isLogosAvailable) {
            view?.navigateToNext()
            return
        }
        val employerLogo = logosUseCase.getLogos(true, state.logoHeight)
        val distributorLogo = logosUseCase.getLogos(false, state.logoHeight)
        if (employerLogo == null || distributorLogo == null) {
            view?.navigateToNext()
            return
        }
        state.erLogoInfo = LogoInfo(employerLogo.wwDrawable, employerLogo.maxLogoWidth)
        state.drLogoInfo = LogoInfo(distributorLogo.wwDrawable, distributorLogo.maxLogoWidth)
        state.loading = true
        view?.onConnectionRestored()
    }

    override fun onLogosShown() {
        view?.navigateToNext()
    }
}
