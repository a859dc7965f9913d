/*
 * Listens app-wide for system connectivity broadcasts and turns each one into a start or stop call
 * on the injected model, so the model runs only while a network is available. The constructor
 * registers the receiver on the application context, and every later broadcast goes through
 * onReceive, which checks availability and picks the call.
 */
package com.elrifen.ezreceipts.a_framework.connectivity

import app.connectivity.OnConnectivityRefreshCallback

import app.format.NetworkUtils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import javax.inject.Inject
import javax.inject.Singleton

import server.Flag as OnConnectivityRefreshModel

@Singleton
class ConnectivityProviderImpl @Inject constructor(
    applicationContext: Application
) : BroadcastReceiver(), OnConnectivityRefreshCallback {

    /**
     * Field-injected after construction, which means the init block has already registered this
     * receiver by the time this is set.
     */
    @Inject
    lateinit var connectivityRepository: OnConnectivityRefreshModel

    init {
        val connectivityFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        ContextCompat.registerReceiver(
            applicationContext,
            this,
            connectivityFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    class Exception : RuntimeException()

    /**
     * Runs for every connectivity broadcast. The current availability decides between start and
     * stop, not the intent's extras, so repeated broadcasts in the same state repeat the same
     * call.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                connectivityRepository.start()
            } else {
                connectivityRepository.stop()
            }
        } catch (e: Exception) {
            // no op
        }
    }
}
