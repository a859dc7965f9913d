package contract

import app.presenter.UiPresenter

/**
 * What the re-enter-PIN screen asks of its presenter (ReEnterPinPresenterImpl).
 */
interface ReEnterPinPresenter : UiPresenter {

    fun detachView()

    fun onSubmit()
}
