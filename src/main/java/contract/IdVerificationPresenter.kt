package contract

import app.presenter.UiPresenter

/**
 * What the identity-verification choice screen asks of its presenter (IdVerificationPresenterImpl).
 */
interface IdVerificationPresenter : UiPresenter {

    fun detachView()

    fun logout()

    fun useIdVerification()
}
