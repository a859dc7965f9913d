/*
 * Shows the security-questions screen, keeping a SecurityAnswerState and passing button presses to
 * the injected presenter. The state is created or restored in onViewSetup. The fragment attaches
 * to the presenter in setupViews and detaches in releaseViews. The continue button calls
 * showSettings, and the help button calls reloadSettings. exportReport opens the phone dialer with
 * the state's answer as the number.
 */
package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentMfaSecurityBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.mfa.state.ReportScreen
import app.mfa.state.SecurityAnswerState
import app.mfa.state.SettingsScreen
import app.presenter.BaseViewState

class MfaSecurityFragment : BaseFragment<FragmentMfaSecurityBinding>(), ReportScreen {

    override var viewState: SecurityAnswerState? = null
    @Inject lateinit var presenter: SettingsScreen

    override fun getStateOrNull(): BaseViewState? = getReportModel()

    override fun getReportModel(): SecurityAnswerState? = this.viewState

    override fun onViewSetup(savedState: Bundle?) {
        viewState = SecurityAnswerState()

        savedState?.let {
            if (it.containsKey(getViewStateKey())) {
                // The restored value is cast as nullable and then forced with !!, so a null stored
                // under the key throws here.
                viewState = it.getSerializable(getViewStateKey()) as SecurityAnswerState?
                viewState!!.isRestored = true
            }
        }
    }

    override fun onRefresh() {}

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentMfaSecurityBinding = SecurityBindingInflater

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun showReport() {}

    override fun exportReport() {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // A null state puts the text "null" after the scheme; ACTION_DIAL only opens the
            // dialer with the number filled in and does not place the call.
            data = Uri.parse("tel:${viewState?.answer}")
        })
    }

    override fun onViewReady(view: View) {
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener {
            onBackClicked(it)
        }
        headerLayout.showTitle(
            getString(R.string.label_security_questions),
        )

        // The continue button routes through onZeroClicked to the presenter's showSettings.
        binding.continueButton.setOnClickListener {
            onZeroClicked(it)
        }
        binding.helpButton.setOnClickListener {
            onHelpClicked(it)
        }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String get() = "Mfa Security Screen"

    override val layoutResId: Int get() = R.layout.fragment_mfa_security

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onZeroClicked(view: View) {
        presenter.showSettings()
    }

    private fun onHelpClicked(view: View) {
        presenter.reloadSettings()
    }

    companion object
}
