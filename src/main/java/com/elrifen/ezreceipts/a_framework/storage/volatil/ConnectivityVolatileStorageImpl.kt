package com.elrifen.ezreceipts.a_framework.storage.volatil

import app.format.NetworkUtils
import com.elrifen.ezreceipts.EzReceiptsApp
import connectivitystorage.ConnectivityVolatileStorage
import javax.inject.Inject

/**
 * Nothing is stored: each call asks the device for its current network state.
 */
class ConnectivityVolatileStorageImpl @Inject constructor() : ConnectivityVolatileStorage {

    override fun isConnected(): Boolean {
        return NetworkUtils.isNetworkAvailable(EzReceiptsApp.getInstance())
    }
}
