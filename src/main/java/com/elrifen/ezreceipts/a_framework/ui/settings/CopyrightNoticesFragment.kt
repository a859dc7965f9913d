package com.elrifen.ezreceipts.a_framework.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentBarcodeCopyrightNoticesBinding
import app.presenter.BaseViewState

class CopyrightNoticesFragment : BaseFragment<FragmentBarcodeCopyrightNoticesBinding>() {

    override val layoutResId: Int = R.layout.preferences

    override val analyticsScreenName: String = "Settings - Copyright Notices / Disclaimers"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeCopyrightNoticesBinding
        get() = FragmentBarcodeCopyrightNoticesBinding::inflate

    override var viewState: BaseViewState? = null

    val currentViewState: BaseViewState?
        get() = viewState

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = BaseViewState()
        // Restore the previous view state when the fragment is recreated
        savedInstanceState?.let {
            if (it.containsKey(viewStateKey)) {
                // This cast is to a non-null type, so a null stored under the key throws here
                // instead of leaving the state empty.
                viewState = it.getSerializable(viewStateKey) as BaseViewState
                viewState?.setRestored(true)
            }
        }
    }

    /**
     * Left empty because this screen attaches no presenter.
     */
    override fun setupViews() {
    }

    override fun onViewReady(view: View) {
        // Set up header
        headerLayout.setTitle(getString(R.string.preferences_copy_right))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { navController.popBackStack() }

        // Set up visibility for views to display copy right notices
        viewBinding.run {
            // These views belong to the shared layout and are unused here. GONE also removes the
            // space they would take up.
            actionButton.visibility = View.GONE
            dividerBottom.visibility = View.GONE
            toggleSwitch.visibility = View.GONE
            dividerTop.visibility = View.GONE
        }
    }

    /**
     * Left empty because nothing was attached in setupViews.
     */
    override fun releaseViews() {
    }

    companion object
}
