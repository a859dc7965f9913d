/*
 * Tests that setConnected turns each connectivity change into a local broadcast. Each broadcast
 * carries the CONNECTIVITY_ACTION action and an isNetworkReady extra, and a receiver registered
 * with the app's LocalBroadcastManager must get them in call order.
 */
package com.elrifen.c_business.connectivity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityUseCaseImplTest {

    @Test
    fun connectivityChangeReachesTheAppsLocalReceivers() {
        val application = RuntimeEnvironment.getApplication() as Application
        val seen = mutableListOf<Boolean>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Defaults to false when the extra is missing, so a broadcast without it would
                // read as a lost connection.
                seen.add(intent.getBooleanExtra("isNetworkReady", false))
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        val useCase = ConnectivityUseCaseImpl(application)
        useCase.setConnected(true)
        useCase.setConnected(false)
        // Broadcasts sent with LocalBroadcastManager.sendBroadcast arrive through the main looper,
        // so the looper is idled before the received values are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), seen)
    }
}
