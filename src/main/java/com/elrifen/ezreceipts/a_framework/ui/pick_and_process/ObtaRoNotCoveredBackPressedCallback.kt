/*
 * Back-press handler for the not-covered screen: it notifies the presenter first, then pops the
 * fragment's navigation back stack.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import androidx.activity.OnBackPressedCallback

class ObtaRoNotCoveredBackPressedCallback(private val fragment: ObtaRoNotCoveredFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.presenter.onBackPressed()
        ObtaRoNotCoveredFragment.navigatorFor(fragment).popBackStack()
    }
}
