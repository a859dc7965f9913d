package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.BaseView

/**
 * The account-verification self-ID screen as its presenter (AccountVerificationSelfIdPresenterImpl)
 * sees it: it reads its state again whenever the presenter has changed it.
 */
interface AccountVerificationSelfIdView : BaseView {

    fun onConnectionRestored()
}
