package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoSettingsConfirmationPresenterImpl).
 */
interface ObtaRoSettingsConfirmationPresenter : UiPresenter {
    fun bindView(view: Any?)

    fun onClose()

    fun onConfirm()
}
