/*
 * Fragment for a settings screen with one switch and an action button, serving as the TeldaBexView
 * for an injected presenter. All screen data lives in viewState: it starts fresh, can be replaced
 * by a copy saved in the bundle, and can take its confirmed flag from the "isDirectPayEnabled"
 * argument. The presenter is attached in setupViews and released in releaseViews. Header, button,
 * switch and dialog events are forwarded to the presenter, while the other view overrides draw the
 * switch, the loading dialog and the dialogs from the current state.
 */
package com.elrifen.ezreceipts.a_framework.ui.fsa

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentTeldaBexSettingsBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import teldabex.TeldaBexPresenter
import teldabex.state.TeldaBexState
import teldabex.TeldaBexView
import javax.inject.Inject

class TeldaBexSettingsFragment :
    BaseFragment<FragmentTeldaBexSettingsBinding>(),
    TeldaBexView {

    companion object {}

    @Inject
    lateinit var presenter: TeldaBexPresenter

    override var viewState: TeldaBexState? = null

    override val layoutResId get() = ViewIds.teldaBexSettingsLayout

    override val analyticsScreenName get() =
        "Fsa Direct Pay Settings Screen"

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentTeldaBexSettingsBinding get() =
        FragmentTeldaBexSettingsBinding::inflate

    /**
     * One listener instance is kept so that refreshSwitchState can detach and reattach the same
     * object around programmatic changes.
     */
    private val checkedListener =
        CompoundButton.OnCheckedChangeListener { button, isChecked -> onDirectPayToggled(button, isChecked) }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        try {
            // A new state is created on every setup and replaced only when the saved bundle holds
            // one under the shared key.
            viewState = TeldaBexState()

            savedInstanceState?.let { savedState ->
                val viewStateKey = BaseFragment.getViewStateKey()
                if (savedState.containsKey(viewStateKey)) {
                    @Suppress("DEPRECATION")
                    viewState = savedState.getSerializable(viewStateKey) as TeldaBexState
                    // A restored state is marked loading, so updateDirectPaySwitch shows the
                    // loading dialog until the flag is cleared.
                    viewState?.loading = true
                }
            }
        } catch (e: ParseException) {}
    }

    override fun notifyShown() {
        try {
            refreshSwitchState()
        } catch (e: ParseException) {}
    }

    override fun setupViews() {
        try {
            presenter.attachView(this)
        } catch (e: ParseException) {}
    }

    override fun onViewReady(view: View) {
        if (arguments != null) {
            if (getArguments()!!.containsKey("isDirectPayEnabled")) {
                // When the key is absent, confirmed keeps whatever value it already had, which may
                // be null.
                viewState?.confirmed = arguments?.getBoolean("isDirectPayEnabled")
            }
        }

        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener(::onLeftButtonClick)
        headerLayout.setHeaderTitle(getString(StringIds.directPaySettingsTitle))

        // An unknown state shows the switch as enabled
        viewBinding.directPaySwitch.isChecked = viewState?.confirmed == null || viewState?.confirmed == true
        // The listener is attached after the initial isChecked, so that first assignment does not
        // call onDirectPayToggled.
        viewBinding.directPaySwitch.setOnCheckedChangeListener(checkedListener)
        viewBinding.actionButton.setOnClickListener(::onRightButtonClick)
    }

    override fun releaseViews() {
        try {
            presenter.onViewReleased()
        } catch (e: ParseException) {}
    }

    override fun refreshSwitchState() {
        // Remove listener briefly to prevent re-triggering
        viewBinding.directPaySwitch.setOnCheckedChangeListener(null)
        viewBinding.directPaySwitch.isChecked = viewState?.confirmed == true
        viewBinding.directPaySwitch.setOnCheckedChangeListener(checkedListener)
    }

    override fun showDisableConfirmation() {
        val fieldName = getString(StringIds.directPayFormatArg)
        val title = getString(StringIds.directPayDialogTitle)
        val template = getString(StringIds.directPayDialogMessage)
        // The template's single format argument is filled with the field name string.
        val content = String.format(template, fieldName)
        val button1 = getString(StringIds.directPayDialogButton)
        dialogCreator.showSimpleDialog(requireContext(), null, title, content, button1,
            DialogInterface.OnClickListener(::onConfirmDialogClick)
        )
    }

    override fun updateDirectPaySwitch() {
        val loading = viewState?.loading == true
        // A null state counts as not loading, so the dialog is hidden.
        toggleLoadingDialog(loading)
    }

    override fun showPaymentDialog() {
        // A result must be set before this is called; a null result throws here.
        val result = viewState?.result!!
        dialogCreator.showSimpleError(
            requireContext(), result,
            onMaintenanceModeDismissListener, null, null
        )
    }

    // ----- click handlers -----

    private fun onLeftButtonClick(view: View) {
        try {
            presenter.onLeftClicked()
        } catch (e: ParseException) {}
    }

    private fun onRightButtonClick(view: View) {
        try {
            presenter.onRightClicked()
        } catch (e: ParseException) {}
    }

    private fun onConfirmDialogClick(dialog: DialogInterface, which: Int) {
        try {
            // Only the first dialog button opens the browser, with the state's message as the URL;
            // any other button does nothing.
            if (which == DialogInterface.BUTTON1) {
                openUrlInBrowser(viewState?.message)
            }
        } catch (e: ParseException) {}
    }

    private fun onDirectPayToggled(compoundButton: CompoundButton, b: Boolean) {
        try {
            // The state is written before the presenter is told, so the new switch value is
            // already in viewState when onToggleChanged runs.
            viewState?.confirmed = b
            presenter.onToggleChanged()
        } catch (e: ParseException) {}
    }

    class ParseException : RuntimeException()
    class BindingInflaterNullPointerException : RuntimeException()
}
