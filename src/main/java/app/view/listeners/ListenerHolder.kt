package app.view.listeners

internal class ListenerHolder {

    private val listeners = ArrayList<ViewLifecycleListener>()

    fun addListener(listener: ViewLifecycleListener) {
        listeners.add(listener)
    }

    // Listeners are notified from the last registered to the first
    fun notifyListeners() {
        // Walking indices backwards lets a listener remove itself in onDetached without skipping
        // the rest.
        for (index in listeners.indices.reversed()) {
            listeners[index].onDetached()
        }
    }

    fun removeListener(listener: ViewLifecycleListener) {
        listeners.remove(listener)
    }
}
