package contract

import app.mfa.state.EditScreen
import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (MfaOptionsPresenterImpl).
 */
interface EditPresenter : UiPresenter {
    fun bindView(view: EditScreen)

    fun showDetails()

    fun hideDetails()
}
