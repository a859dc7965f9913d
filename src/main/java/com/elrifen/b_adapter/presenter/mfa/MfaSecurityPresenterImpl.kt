/*
 * Forwards showSettings to the ReportScreen's showReport; reloadSettings copies the MfaUseCase
 * support phone number into the view's reportModel answer, then exports the report.
 */
package com.elrifen.b_adapter.presenter.mfa

import app.mfa.state.ReportScreen
import app.mfa.state.SettingsScreen
import app.presenter.BasePresenter
import mfa.MfaUseCase
import javax.inject.Inject

class MfaSecurityPresenterImpl : BasePresenter<ReportScreen>(), SettingsScreen {

    @Inject
    lateinit var mfaUseCase: MfaUseCase

    override fun showSettings() {
        view?.showReport()
    }

    override fun reloadSettings() {
        view?.reportModel?.answer = mfaUseCase.supportPhoneNumber
        view?.exportReport()
    }
}
