package notifications

import app.presenter.ActionView
import app.presenter.BaseView

/**
 * The notification settings screen as its presenter (NotificationsSettingsPresenterImpl) sees it.
 */
interface NotificationSettingsView : BaseView, ActionView {

    var state: NotificationSettingsViewModel?

    fun getViewModel(): NotificationSettingsViewModel? = state

    fun render()

    fun showLoading()

    fun refreshList()

    fun showDeleteDialog()

    fun onStateChanged()

    fun onRefresh2()
}
