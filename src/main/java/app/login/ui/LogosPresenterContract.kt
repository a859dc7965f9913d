package app.login.ui

import app.presenter.UiPresenter

/**
 * What the logo screen asks of its presenter (LogosPresenterImpl).
 */
interface LogosPresenterContract : UiPresenter {

    fun attach(view: LogosViewContract)

    fun detach()

    fun onLayoutMeasured()

    fun onLogosShown()
}
