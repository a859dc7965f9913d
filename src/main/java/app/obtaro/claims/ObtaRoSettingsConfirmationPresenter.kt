package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoSettingsConfirmationPresenterImpl).
 */
interface ObtaRoSettingsConfirmationPresenter : UiPresenter {
    fun bindView(view: Any?)

    fun onClose()

    fun onConfirm()

    fun detachView()

    /**
     * The screen's names for the steps above.
     */
    fun attach(view: Any?) = bindView(view)

    fun onCancelClicked() = onClose()

    fun onConfirmClicked() = onConfirm()

    fun detach() = detachView()
}
