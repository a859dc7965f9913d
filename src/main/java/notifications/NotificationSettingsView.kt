package notifications

import app.presenter.ActionView
import app.presenter.BaseView

/**
 * The notification settings screen as its presenter (NotificationsSettingsPresenterImpl) sees it.
 */
interface NotificationSettingsView : BaseView, ActionView {

    var state: NotificationSettingsViewModel?

    fun getViewModel(): NotificationSettingsViewModel? = state

    /**
     * Shows the settings list from the state.
     */
    fun refreshList()

    /**
     * Shows the state's selected error message.
     */
    fun showDeleteDialog()

    /**
     * Shows or hides the loading dialog after the state's sync flag.
     */
    fun onStateChanged()

    /**
     * Leaves the screen.
     */
    fun onRefresh2()

    fun render() = refreshList()

    fun refresh() = refreshList()

    fun showLoading() = onStateChanged()

    fun showError() = showDeleteDialog()

    fun close() = onRefresh2()
}
