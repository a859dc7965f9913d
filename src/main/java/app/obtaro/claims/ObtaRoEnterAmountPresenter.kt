package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoEnterAmountPresenterImpl).
 */
interface ObtaRoEnterAmountPresenter : UiPresenter {
    fun onAmountChanged()

    fun onQueryChanged()

    fun onCodeChanged()

    fun onSubmit()
}
