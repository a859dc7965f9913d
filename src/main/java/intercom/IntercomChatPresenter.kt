package intercom

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (IntercomChatPresenterImpl).
 */
interface IntercomChatPresenter : UiPresenter {
    fun onChatInitiationRequested()
}
