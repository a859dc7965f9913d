package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The account-verification enter-PIN screen as its presenter (TwoFaEnterPinPresenterImpl) sees it.
 */
interface TwoFaEnterPinView : BaseView {

    fun getStateHolder(): BaseViewState?

    override val viewState: BaseViewState?
        get() = getStateHolder()

    fun updateLoading()

    fun showError()

    fun navigateNext()
}
