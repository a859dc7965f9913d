/*
 * This activity hosts the login navigation flow and decides on creation whether to show it. A deep
 * link whose scheme is the package name, arriving while a session is active, logs out and starts
 * at the logged-in entry point. If the flag holder is set, the activity finishes instead.
 * Otherwise the login graph starts at its normal start destination.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import server.FlagHolder

class LoginHostActivity : HostActivity() {

    @Inject
    lateinit var loginStatusRepository: FlagHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
        super.onCreate(savedInstanceState)
        // deep link into this app while a session is active
        if (sessionUseCase.isSessionActive() && intent.data?.scheme == packageName) {
            sessionUseCase.logout()
            // This extra is read below when the start destination is chosen.
            intent.putExtra("isFromLoggedIn", true)
        } else if(loginStatusRepository.isFlag()) {
            logger.debug("onCreate() - already logged in, calling finish")
            this.finish()
        } else {
            logger.debug("onCreate() - not logged in")
        }

        // Calling finish does not stop onCreate, so this check skips inflating the UI when the
        // activity is already closing.
        if (!isFinishing) {
            setContentView(com.elrifen.ezreceipts.ViewIds.activityLoginHost)
            val hostFragment =
                supportFragmentManager.findFragmentById(com.elrifen.ezreceipts.IdRes.loginNavHost) as NavHostFragment?
            hostFragment?.let {
                // The graph is inflated by hand so that the start destination can be chosen before
                // it is assigned to the controller.
                it.navController.navInflater.inflate(com.elrifen.ezreceipts.PluralsIds.loginGraph).apply {
                    if (intent.extras?.getBoolean("isFromLoggedIn", false) == true) {
                        setStartDestination(com.elrifen.ezreceipts.IdRes.loginFromLoggedIn)
                    } else {
                        setStartDestination(com.elrifen.ezreceipts.IdRes.loginStart)
                    }
                }.run { it.navController.graph = this }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent calls see the newest one. onCreate
        // does not rerun, so the start destination stays the same.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // This makes the window resize when the soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object
}
