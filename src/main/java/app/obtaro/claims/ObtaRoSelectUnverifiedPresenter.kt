package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the select-unverified screen asks of its presenter (ObtaRoSelectUnverifiedPresenterImpl).
 */
interface ObtaRoSelectUnverifiedPresenter : UiPresenter {
    fun attach(view: ObtaRoSelectUnverifiedView)

    fun onCardSelected()

    fun onContinueClicked()

    fun detach()
}
