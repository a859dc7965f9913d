/*
 * Runs one step of the settings wizard. It keeps a SettingsState, either fresh or restored from
 * the saved bundle, and exposes it to the presenter through getState. The presenter is attached in
 * setupViews and detached in releaseViews. On each onConnectionRestored the fragment renders from
 * the state: it sets the loading dialog, binds the provider settings view with its callbacks, and
 * navigates once when the state is marked ready.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import app.ui.binding.FragmentPnpSettingsBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.presenter.BaseViewState
import app.obtaro.claims.AutoPayOption
import app.obtaro.claims.AddProviderView as SettingsPresenter
import app.obtaro.claims.SettingsState
import app.obtaro.claims.SettingsStateHolder

class ObtaRoSettingsFragment : HeaderWizardFragment<FragmentPnpSettingsBinding>(), SettingsStateHolder {

    /**
     * Stays null until onViewSetup runs, and the later non-null assertions rely on that order.
     */
    private var settingsState: SettingsState? = null

    override fun getState(): SettingsState? = settingsState

    @Inject
    lateinit var presenter: SettingsPresenter

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        headerLayout.setHeaderTitle(getString(R.string.pick_and_process_settings))
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        settingsState = SettingsState()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.viewStateKey)) {
                // Replaces the fresh state with the serialized one and flags it as restored; a
                // null stored value makes the next line throw.
                settingsState = it.getSerializable(BaseFragment.viewStateKey) as SettingsState?
                settingsState!!.isRestored = true
            }
        }
    }

    override fun onConnectionRestored() {
        // A null state counts as not visible, so the loading dialog is hidden.
        toggleLoadingDialog(settingsState?.isVisible ?: false)
        // The settings view is bound only once provider settings exist, and the defaults are
        // passed along with them.
        if (settingsState!!.providerSettings != null) {
            viewBinding.obtaRoView.bind(settingsState!!.providerSettings!!, settingsState!!.defaultSettings)
            viewBinding.obtaRoView.setObtaRoSettingsViewCallback(object : ObtaRoPptSettingsView.ObtaRoSettingsViewCallback {
                override fun onSettingClick(model: AutoPayOption) {
                    // Maps the option code to its explanation text; any other code shows the
                    // dialog with a null description.
                    val description = when (model.value) {
                        "PNP" -> getString(R.string.pnp_claim_selected)
                        "AR" -> getString(R.string.pnp_no_claim_selected)
                        "AUTO_PMP" -> getString(R.string.pnp_auto_selected)
                        else -> null
                    }
                    dialogCreator.showDialog(requireContext(), model.title, description, null, null, true)
                }

                override fun onOptionSelected(optionSelected: String) {
                    // The choice is stored before the refresh, so the state read through getState
                    // already holds it.
                    settingsState!!.label = optionSelected
                    presenter.refreshView()
                }
            })
        }
        if (settingsState!!.isReady) {
            // The flag is cleared before navigating, so a repeated onConnectionRestored does not
            // navigate a second time.
            settingsState!!.isReady = false
            navigateIfCurrent(R.id.token_submit_settings, R.id.filed_claims_summary)
        }
    }

    override fun releaseViews() {
        // Pairs with attachView in setupViews.
        presenter.detachView()
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override val viewState: BaseViewState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPnpSettingsBinding
        get() = FragmentPnpSettingsBinding::inflate

    override val analyticsScreenName: String
        get() = "Pick And Process Settings"

    override val layoutResId: Int
        get() = R.layout.fragment_pnp_settings

    companion object
}
