/*
 * Shows a confirmation screen for pick-and-process settings as a passive view driven by an
 * injected presenter. onViewSetup creates or restores a serializable ProcessState. setupViews
 * attaches the presenter and releaseViews detaches it, and cancel and confirm clicks are forwarded
 * to it. The show, update and navigate methods read the current viewState to fill the title, pick
 * a message, toggle the loading dialog, show an error or go back.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import app.ui.binding.PnpSettingsConfirmationBinding as FragmentPnpSettingsConfirmationBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.obtaro.claims.ObtaRoSettingsConfirmationPresenter
import app.obtaro.claims.ObtaRoSettingsConfirmationView
import app.obtaro.claims.ProcessState

class ObtaRoSettingsConfirmationFragment : HeaderWizardFragment<FragmentPnpSettingsConfirmationBinding>(), ObtaRoSettingsConfirmationView {
    @Inject
    lateinit var presenter: ObtaRoSettingsConfirmationPresenter
    /**
     * Readable through the view interface but set only inside this fragment; the message methods
     * below assume it is non-null.
     */
    override var viewState: ProcessState? = null
        private set
    override val analyticsScreenName: String
        get() = "Pick And Process Settings Confirmation"
    override val layoutResId: Int
        get() = ViewIds.fragment_pnp_settings_confirmation

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is assigned first so viewState is non-null even without a saved bundle or
        // when the bundle lacks viewStateKey; a saved state then replaces it and is flagged with
        // setRestored(true).
        viewState = ProcessState()
        savedInstanceState?.takeIf { savedState -> savedState.containsKey(viewStateKey) }?.also { savedState ->
            val state = savedState.getSerializable(viewStateKey) as ProcessState
            viewState = state
            state.setRestored(true)
        }
    }

    override fun setupViews() {
        // Pairs with detach in releaseViews, so the presenter only holds this view between the two
        // calls.
        presenter.attach(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.also { h ->
            h.setMode(HeaderLinearLayout.Mode.TOP)
            h.setTitle(getString(ResourceIds2.pick_and_process_title))
        }
        viewBinding.also { v ->
            v.cancelButton.setOnClickListener(::onCancelClick)
            v.confirmButton.setOnClickListener(::onConfirmClick)
        }
    }

    /**
     * The View argument is unused; it is there so the function reference fits
     * View.OnClickListener.
     */
    private fun onCancelClick(v: View) = presenter.onCancelClicked()

    private fun onConfirmClick(v: View) = presenter.onConfirmClicked()

    override fun releaseViews() {
        presenter.detach()
    }

    /**
     * Expects viewState.detail to be set before this is called. Dismissal goes through
     * onMaintenanceModeDismissListener.
     */
    override fun showDetailError() = dialogCreator.showSimpleError(requireContext(), viewState?.detail!!, onMaintenanceModeDismissListener, null, null)

    /**
     * Passes true only when viewState exists and isEnabled is exactly true; a null state or false
     * passes false.
     */
    override fun updateLoading() = toggleLoadingDialog(viewState?.isEnabled == true)

    /**
     * Every showMessage variant sets the same title, formatted with primarySummary's title (null
     * when there is no summary), and differs only in the message resource; viewState!! throws if
     * no state exists.
     */
    override fun showMessageT() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_t)
    }

    override fun showMessageS() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_s)
    }

    override fun showMessageX() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_x)
    }

    override fun showMessageU() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_u)
    }

    override fun showMessageW() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_w)
    }

    override fun showMessageV() = with(viewBinding) {
        titleText.text = getString(ResourceIds2.pick_and_process_settings_confirmation_title, viewState!!.primarySummary?.title)
        messageText.setText(ResourceIds2.pick_and_process_settings_confirmation_message_v)
    }

    /**
     * Goes back by popping the navigation back stack rather than navigating to a named
     * destination.
     */
    override fun navigateBack() {
        navController.popBackStack()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPnpSettingsConfirmationBinding
        get() = { inflater, parent, attach -> FragmentPnpSettingsConfirmationBinding.inflate(inflater, parent!!, attach) }

    companion object {}
}
