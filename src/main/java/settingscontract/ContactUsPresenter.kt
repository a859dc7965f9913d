package settingscontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ContactUsPresenterImpl).
 */
interface ContactUsPresenter : UiPresenter {
    fun detachView()

    fun onHelpClicked()

    fun onCloseClicked()

    fun onChatClicked()

    fun onCallClicked()
}
