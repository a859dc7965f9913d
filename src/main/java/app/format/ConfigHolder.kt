package app.format

import com.elrifen.ezreceipts.EzReceiptsApp

/** Connectivity gate for remote storages, read through the application context. */
object ConfigHolder {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(EzReceiptsApp.getInstance())

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()
}
