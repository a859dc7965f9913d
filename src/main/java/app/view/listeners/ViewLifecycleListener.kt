/*
 * Lets a view's owner be told, through onDetached, when the view is detached.
 */
package app.view.listeners

interface ViewLifecycleListener {
    fun onDetached()
}
