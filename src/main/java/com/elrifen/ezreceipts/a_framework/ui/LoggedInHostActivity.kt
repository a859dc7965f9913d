/*
 * Hosts the logged-in navigation graph. It picks the start destination from launch intent extras,
 * then attaches the graph to the NavHostFragment.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

class LoggedInHostActivity : HostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout and graph setup run only while the activity is not finishing.
        if (!isFinishing) {
            setContentView(com.elrifen.ezreceipts.ViewIds.activityLoggedInHost)
            val hostFragment =
                supportFragmentManager.findFragmentById(com.elrifen.ezreceipts.IdRes.loggedInNavHost) as NavHostFragment?
            hostFragment?.let {
                // The graph is inflated and given its start destination first, then assigned, so
                // the controller opens at the chosen screen.
                it.navController.navInflater.inflate(com.elrifen.ezreceipts.PluralsIds.loggedInGraph).apply {
                    // If both flags are true, the claim wizard chooser wins; missing extras fall
                    // through to loggedInStart.
                    if (intent.extras?.getBoolean("isNavigateToClaimWizardChooser", false) == true) {
                        setStartDestination(com.elrifen.ezreceipts.IdRes.claimWizardChooser)
                    } else if(intent.extras?.getBoolean("isNavigateToSummary", false) == true) {
                        setStartDestination(com.elrifen.ezreceipts.IdRes.summary)
                    } else {
                        setStartDestination(com.elrifen.ezreceipts.IdRes.loggedInStart)
                    }
                }.run { it.navController.graph = this }
            }
        }
    }

    companion object
}
