package com.elrifen.ezreceipts.a_framework.ui.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the network for a screen while it is started. When the connection comes back after it
 * was lost, a screen that is a [ConnectionListener] is told, on the main thread.
 */
class ConnectivityController(context: Context?) : DefaultLifecycleObserver {

    /** A screen that acts when the network returns (for example a reload that was pending). */
    interface ConnectionListener {
        fun onConnectionRestored()
    }

    private val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: ConnectionListener? = null
    private var lost = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (lost) {
                lost = false
                mainHandler.post { listener?.onConnectionRestored() }
            }
        }

        override fun onLost(network: Network) {
            lost = true
        }
    }

    fun observeLifecycle(owner: LifecycleOwner) {
        listener = owner as? ConnectionListener
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // No network at all when the screen starts counts as lost, so its return is reported.
        lost = connectivityManager?.activeNetwork == null
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager?.unregisterNetworkCallback(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        listener = null
    }
}
