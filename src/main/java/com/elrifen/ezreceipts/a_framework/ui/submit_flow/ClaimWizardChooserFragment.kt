/*
 * Shows the start of a new claim as a header plus a list of three buttons, and leaves every
 * decision to the injected presenter. onViewSetup makes a fresh view state or, when the saved
 * bundle holds one under viewStateKey, restores it and marks it restored. setupViews attaches this
 * fragment to the presenter, and onViewReady builds the header and the list. A tap sends the
 * button's id to presenter.onClaimTypeSelected. The presenter answers through showReceiptOptions,
 * showPickAndProcess, showSummary or showError, which only navigate or show a dialog, and
 * releaseViews hands teardown to presenter.onDestroy.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentClaimWizardChooserBinding
import claimwizardchoosercontract.ClaimWizardChooserPresenter
import claimwizardchoosercontract.ClaimWizardChooserView
import claimwizardchoosercontract.ClaimWizardChooserViewState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.buttonlist.CommonButtonListAdapter
import javax.inject.Inject

/**
 * The claim wizard's first screen (claimWizardChooser): the kinds of claim the user can start.
 * A choice goes to the presenter, which prepares the claim and says where the wizard goes next.
 */
class ClaimWizardChooserFragment : BaseFragment<FragmentClaimWizardChooserBinding>(), ClaimWizardChooserView {

    @Inject
    lateinit var presenter: ClaimWizardChooserPresenter

    /**
     * Public to read through the view contract but written only here, in onViewSetup; viewState
     * below returns the same object.
     */
    override var state: ClaimWizardChooserViewState? = null
        private set

    override val viewState: ClaimWizardChooserViewState?
        get() = state

    override val layoutResId: Int
        get() = R.layout.fragment_claim_wizard_chooser

    override val analyticsScreenName: String
        get() = "Claim Wizard Chooser"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClaimWizardChooserBinding
        get() = FragmentClaimWizardChooserBinding::inflate

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = ClaimWizardChooserViewState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            // The cast throws if anything other than this state type is stored under viewStateKey;
            // setRestored then records that the state came from a saved bundle rather than a fresh
            // start.
            state = savedInstanceState.getSerializable(viewStateKey) as ClaimWizardChooserViewState
            state!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        headerLayout.setHeaderTitle(getString(R.string.claim_title_default))

        // The entries are typed nullable, then filterNotNull below hands the adapter a non-null
        // list of these three buttons in this order.
        val claimTypes: MutableList<CommonButtonListAdapter.IconButtonData?> = ArrayList()
        claimTypes.add(
            CommonButtonListAdapter.IconButtonData(
                CLAIM_TYPE_PAY_ME,
                getString(R.string.claim_title_pay_me),
                R.drawable.ic_claim_check,
                R.drawable.ic_chevron_right
            )
        )
        claimTypes.add(
            CommonButtonListAdapter.IconButtonData(
                CLAIM_TYPE_PICK_AND_PROCESS,
                getString(R.string.pick_and_process_title),
                R.drawable.ic_doctor,
                R.drawable.ic_chevron_right
            )
        )
        claimTypes.add(
            CommonButtonListAdapter.IconButtonData(
                CLAIM_TYPE_HOLD_MY_RECEIPT,
                getString(R.string.claim_title_hmr),
                R.drawable.ic_capture_image,
                R.drawable.ic_chevron_right
            )
        )
        // The callback's argument carries the button data in its tag, and the cast throws for any
        // other tag type. The id is one of the CLAIM_TYPE constants; for example, the second row
        // sends 1, CLAIM_TYPE_PICK_AND_PROCESS.
        viewBinding.paymentPlanChooserRv.adapter = CommonButtonListAdapter(claimTypes.filterNotNull()) {
            presenter.onClaimTypeSelected((it.tag as CommonButtonListAdapter.ButtonData).id)
        }
    }

    /**
     * The next wizard screen for a new claim: Claims AI when it is on, else the receipts.
     */
    override fun showReceiptOptions() {
        // A null state counts as Claims AI off, so navigation falls back to
        // newReceiptOptionsFragment.
        navController.navigate(
            if (state?.isClaimsAiFlowEnabled == true) R.id.claims_ai_flow_fragment else R.id.newReceiptOptionsFragment
        )
    }

    override fun showPickAndProcess() {
        navController.navigate(R.id.obtaRoHomeFragment)
    }

    override fun showSummary() {
        navController.navigate(R.id.summary)
    }

    override fun showError() {
        // With no state or no message the dialog shows empty text; its button callback ignores
        // both arguments and does nothing.
        dialogCreator.showSimpleError(requireContext(), state?.errorMessage ?: "", null, null) { _, _ -> }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    companion object {
        /**
         * The ids the presenter receives for each choice.
         */
        const val CLAIM_TYPE_PAY_ME = 0
        const val CLAIM_TYPE_PICK_AND_PROCESS = 1
        const val CLAIM_TYPE_HOLD_MY_RECEIPT = 2
    }
}
