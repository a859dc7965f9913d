package teldabex

import app.presenter.UiPresenter

/**
 * What the FSA direct-pay settings screen asks of its presenter (TeldaBexSettingsPresenterImpl).
 */
interface TeldaBexPresenter : UiPresenter {

    fun onViewReleased()

    fun onLeftClicked()

    fun onRightClicked()

    fun onToggleChanged()
}
