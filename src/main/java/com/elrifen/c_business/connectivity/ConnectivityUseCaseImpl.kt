package com.elrifen.c_business.connectivity

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import connectivityusecase.ConnectivityUseCase
import javax.inject.Inject

/**
 * Tells the app's own receivers (EzReceiptsApp, ClaimDetailsConnectivityReceiver) whether the
 * network is ready, through a local CONNECTIVITY_ACTION broadcast with the "isNetworkReady" extra.
 */
class ConnectivityUseCaseImpl @Inject constructor(
    private val application: Application
) : ConnectivityUseCase {

    override fun setConnected(connected: Boolean) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("isNetworkReady", connected)
        )
    }
}
