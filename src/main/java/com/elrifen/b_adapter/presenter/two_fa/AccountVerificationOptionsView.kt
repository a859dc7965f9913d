package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BaseView

/**
 * The account-verification options screen as its presenter (AccountVerificationOptionsPresenterImpl)
 * sees it.
 */
interface AccountVerificationOptionsView : BaseView {

    fun navigateNext()

    fun updateLoading()

    fun showError()

    fun showConfirmationDialog()
}
