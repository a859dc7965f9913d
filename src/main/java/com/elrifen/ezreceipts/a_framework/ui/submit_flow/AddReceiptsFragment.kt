/*
 * Runs the add-receipts step as a passive view over BaseReceiptsState. onViewSetup creates or
 * restores the state, setupViews attaches the presenter, and onViewReady wires the header and
 * buttons to presenter actions before it calls presenter.refreshState. The presenter changes the
 * state's flags and calls refreshList, which maps those flags onto visibility and enabled status.
 * Messages and closing the screen also arrive as presenter calls.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.model.BaseReceiptsState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentAddReceiptsBinding
import model.AddReceiptsPresenter
import model.AddReceiptsView
import javax.inject.Inject

/**
 * The claim's receipts (receiptListFragment): add them to the claim or save a draft. The summary
 * returns here when the claim's receipts must be taken again.
 */
class AddReceiptsFragment : BaseReceiptsFragment<FragmentAddReceiptsBinding>(), AddReceiptsView {

    @Inject
    lateinit var presenter: AddReceiptsPresenter

    override var state: BaseReceiptsState? = null
        private set

    override val viewState: BaseReceiptsState?
        get() = state

    /**
     * The summary reads the same state object the view shows.
     */
    override val summaryData: BaseReceiptsState?
        get() = state

    override val layoutResId: Int
        get() = R.layout.fragment_add_receipts

    override val analyticsScreenName: String
        get() = "Add Receipts Screen"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddReceiptsBinding
        get() = ReceiptsBindingInflater

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = BaseReceiptsState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            state = savedInstanceState.getSerializable(viewStateKey) as BaseReceiptsState
            // Flags the state as restored.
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
        headerLayout.leftTv.setOnClickListener { presenter.onClose() }
        // The title is set once, from the state at view-ready time. refreshList does not reapply
        // it.
        headerLayout.setHeaderTitle(state?.title)

        binding.addReceiptsButton.setOnClickListener { presenter.onAddReceipts() }
        binding.saveDraftButton.setOnClickListener { presenter.onSaveDraft() }
        // Dismissing the banner tells the presenter, then collapses it locally and redraws at
        // once, without waiting for the presenter.
        binding.claimsAiDismissButton.setOnClickListener {
            presenter.onClaimsAiDismissed()
            state?.expanded = false
            refreshList()
        }
        // The presenter sets the claim type's flags and then asks for the list.
        presenter.refreshState()
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun refreshList() {
        // Every flag is tested with == true, so a null state hides all these views and disables
        // the add button.
        binding.emptyText.visibility = if (state?.showEmpty == true) View.VISIBLE else View.GONE
        binding.noteText.visibility = if (state?.note == true) View.VISIBLE else View.GONE
        binding.claimsAiBanner.visibility = if (state?.expanded == true) View.VISIBLE else View.GONE
        // Visibility and enabled status come from separate flags. With canAdd true and addEnabled
        // false, the button shows but cannot be pressed.
        binding.addReceiptsButton.visibility = if (state?.canAdd == true) View.VISIBLE else View.GONE
        binding.addReceiptsButton.isEnabled = state?.addEnabled == true
    }

    override fun showClaimOpenMessage() {
        // With a null context, nothing is shown. No listeners are attached, so dismissing the
        // dialog has no effect on the flow.
        dialogCreator.showInfoDialog(
            context,
            getString(R.string.claim_open_title),
            getString(R.string.claim_open_message),
            null,
            null
        )
    }

    /** What the claim still needs, in the claim type's words. */
    override fun showIncompleteMessage() {
        // The dialog itself comes from the base receipts fragment.
        showSubmitDialog()
    }

    override fun closeScreen() {
        // Closing pops this screen from the navigation back stack.
        navController.popBackStack()
    }

    companion object {}
}
