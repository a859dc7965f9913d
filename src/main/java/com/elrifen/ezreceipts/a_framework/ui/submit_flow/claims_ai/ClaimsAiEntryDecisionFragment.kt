/*
 * Hosts the screen where the user chooses whether to continue with Claims AI processing. Cancel,
 * submit and back actions are forwarded to an injected presenter, and the presenter's callbacks
 * toggle a loading dialog, navigate to a success or failure destination, or open a confirm dialog.
 * The view state is created or restored in onViewSetup before the other callbacks read it. The
 * presenter is attached in setupViews and detached in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow.claims_ai

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.ClaimsAiEntryDecisionContract
import contract.ClaimsAiEntryDecisionPresenter
import contract.ClaimsAiEntryDecisionViewState
import javax.inject.Inject
import app.ui.binding.ClaimsAiEntryDecisionBinding

class ClaimsAiEntryDecisionFragment : BaseFragment<ClaimsAiEntryDecisionBinding>(), ClaimsAiEntryDecisionContract {

    @Inject
    lateinit var presenter: ClaimsAiEntryDecisionPresenter
    /**
     * Null until onViewSetup runs; readers use safe calls, which fall back to an empty title and a
     * hidden loading dialog.
     */
    private var state: ClaimsAiEntryDecisionViewState? = null

    override val viewState: ClaimsAiEntryDecisionViewState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ClaimsAiEntryDecisionBinding
        get() = ClaimsAiEntryDecisionBinding::inflate

    override val layoutResId: Int
        get() = R.layout.view5

    /**
     * A fresh state is built first so one always exists; it is replaced only when the saved bundle
     * holds a state under the base fragment's key, and that restored copy is flagged as restored.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = ClaimsAiEntryDecisionViewState()
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.Companion.viewStateKey)) {
                state = savedInstanceState.getSerializable(viewStateKey) as ClaimsAiEntryDecisionViewState
                state!!.setRestored(true)
            }
        }
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setTitleText(state?.headerTitle() ?: "")
        // The header button goes through the activity's back dispatcher instead of popping
        // directly, so any registered back callback handles it.
        headerLayout.leftTv.setOnClickListener { v: View? -> requireActivity().onBackPressedDispatcher.onBackPressed() }
        bindCancelButton()
        bindSubmitButton()
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun updateSubmitState() {
        // Only an explicit true shows the dialog; a null state hides it.
        toggleLoadingDialog(state?.isLoading() == true)
    }

    override fun showSuccess() {
        navigateIfCurrent(R.id.claims_ai_flow_fragment, R.id.icrSuccess)
    }

    override fun showFailure() {
        navigateIfCurrent(R.id.claims_ai_flow_fragment, R.id.icrFailure)
    }

    override fun shouldClearTaskOnLogout(): Boolean {
        return true
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String
        get() = "Claims AI Entry Decision"

    /**
     * The title fills its placeholder with the processing label. In this non-cancelable dialog,
     * the positive button keeps processing and any other button cancels the claim, and the dialog
     * is dismissed after the presenter call.
     */
    override fun showConfirmDialog() {
        val title = String.format(getString(R.string.icr_cancel_dialog_title), getString(R.string.ocr_process))
        val message: String = getString(R.string.icr_cancel_dialog_message)
        val positiveButtonText: String = getString(R.string.keep_processing)
        val negativeButtonText: String = getString(R.string.cancel_claim)
        this.dialogCreator.showNonCancelableDialog(requireActivity(), title, message, positiveButtonText, negativeButtonText) { dialogInterface: DialogInterface, i: Int ->
            if (i == DialogInterface.BUTTON_POSITIVE) presenter.onKeepProcessing() else presenter.onCancelClaim()
            dialogInterface.dismiss()
        }
    }

    private fun bindSubmitButton() {
        binding.submitButton.setOnClickListener { v: View? -> presenter.onSubmitClicked() }
    }

    private fun bindCancelButton() {
        binding.cancelButton.setOnClickListener { v: View? -> presenter.onCancelClicked() }
    }

    companion object
}
