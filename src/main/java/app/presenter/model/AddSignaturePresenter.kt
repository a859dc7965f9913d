package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AddSignaturePresenterImpl).
 */
interface AddSignaturePresenter : UiPresenter {
    fun takeView(view: Any)

    fun onClear()

    fun onCancel()

    fun onBack()

    fun onSignatureConfirmed()

    fun onSignatureTouched()
}
