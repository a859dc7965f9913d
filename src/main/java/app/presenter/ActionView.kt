package app.presenter

/**
 * A screen that can ask the user for the notification permission.
 */
interface ActionView {

    fun requestNotificationPermission()
}
