package twofacontract

import app.presenter.UiPresenter

/**
 * What the account-verification self-ID screen asks of its presenter
 * (AccountVerificationSelfIdPresenterImpl).
 */
interface AccountVerificationSelfIdPresenter : UiPresenter {

    fun detachView()

    fun onSubmitSelfId()
}
