package app.presenter

/**
 * A presenter that follows the notification permission of its screen (NotificationPermissionFragment).
 */
interface HeaderBinding : UiPresenter {

    /**
     * Re-reads the permission state after the user answered the system or settings dialog.
     */
    fun refreshPermissionState()

    fun onViewResumed()
}
