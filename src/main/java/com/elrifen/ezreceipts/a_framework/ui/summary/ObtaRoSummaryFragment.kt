/*
 * Shows the last step of a three-step wizard, which summarizes claims before they are submitted. A
 * presenter fills a serializable SummaryState, and the fragment draws its screen from it.
 * onViewSetup creates or restores the state, setupViews attaches the presenter, and onViewReady
 * sets up the header and wires the save button to presenter.submit. onConnectionRestored redraws
 * the screen from the state: it picks one of three panels by claim type, fills that panel's claim
 * list and total, builds the note text and shows any pending dialog. releaseViews hands teardown
 * to the presenter.
 */
package com.elrifen.ezreceipts.a_framework.ui.summary

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import recycler.ProvidersAdapter
import app.claims.ui.ClaimSummaryViewHolder
import app.claims.ui.TransactionViewHolder
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.RawIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import app.ui.binding.ExpenseDetailsBinding as FragmentPnpSummaryBinding
import com.elrifen.ezreceipts.ui.util.BaseConstants
import javax.inject.Inject
import pickandprocesscontract.ObtaRoSummaryPresenter as SummaryPresenter
import app.obtaro.claims.SummaryState
import app.obtaro.claims.SummaryView
import app.ui.image.SpannableTextUtil

class ObtaRoSummaryFragment : HeaderWizardFragment<FragmentPnpSummaryBinding>(), SummaryView {
    @Inject
    lateinit var presenter: SummaryPresenter
    /**
     * Every later use dereferences this with !!, so onViewSetup must assign it before
     * onConnectionRestored runs.
     */
    override var state: SummaryState? = null
        private set

    override fun onConnectionRestored() {
        toggleLoadingDialog(state?.loading == true)
        // While a request is loading, save stays disabled, so the button can't be pressed again
        // until a dialog's dismissal enables it.
        if (state!!.loading) {
            binding.saveButton.isEnabled = false
        }
        if (state!!.pendingReload) {
            // The flag is cleared before rebuilding, so later calls skip the panel setup and only
            // refresh the text and dialogs.
            state!!.pendingReload = false

            // Each branch of the when below assigns all four views, so the shared code after it
            // can fill whichever panel was chosen.
            val claimsRV: RecyclerView
            val totalTV: TextView
            val labelTV: TextView
            val totalContainer: View

            when (state!!.claimType) {
                // Card receipts use the top panel, which lists both claims and transactions, each
                // with a plural count string.
                ClaimType3.HEALTH_CARE_CARD_RECEIPT -> {
                    binding.amountLabel.setText(ResourceIds2.cardReceiptSummaryLabel)
                    val panel = binding.topPanel
                    panel.root.visibility = View.VISIBLE

                    (panel.claimsCount as TextView).text = resources.getQuantityString(RawIds.claimsCount, state!!.claims.size)
                    val mTxnAdapter = ProvidersAdapter()
                    mTxnAdapter.setViewHolderFactory(TransactionViewHolder.TransactionViewHolderFactory())
                    panel.rvTransactions.adapter = mTxnAdapter
                    mTxnAdapter.setItems(state!!.transactions)
                    (panel.transactionsCount as TextView).text = resources.getQuantityString(RawIds.transactionsCount, state!!.transactions.size)
                    claimsRV = panel.rvClaims
                    totalTV = panel.totalSection.totalAmount
                    labelTV = panel.totalSection.totalAmountLabel
                    totalContainer = panel.totalSection.totalAmountLayout
                }
                // PMP uses the bottom panel and hides the middle one; the provider view is set up
                // only when a provider is present.
                ClaimType3.PMP -> {
                    binding.amountLabel.setText(ResourceIds2.pmpSummaryLabel)
                    val panel = binding.bottomPanel
                    (panel.claimsCount as TextView).text = resources.getQuantityString(RawIds.claimsCount, state!!.claims.size)
                    binding.middlePanel.root.visibility = View.GONE
                    panel.root.visibility = View.VISIBLE
                    state!!.provider?.let { panel.providerView.setup(it) }
                    claimsRV = panel.rvClaims
                    totalTV = panel.totalSection.totalAmount
                    labelTV = panel.totalSection.totalAmountLabel
                    totalContainer = panel.totalSection.totalAmountLayout
                }
                else -> {
                    binding.amountLabel.setText(ResourceIds2.claimSummaryLabel)
                    val panel = binding.middlePanel
                    panel.root.visibility = View.VISIBLE
                    claimsRV = panel.rvClaims
                    totalTV = panel.totalSection.totalAmount
                    labelTV = panel.totalSection.totalAmountLabel
                    totalContainer = panel.totalSection.totalAmountLayout
                }
            }

            // All types except HEALTH_CARE_CLAIM get the custom label and amount padding;
            // HEALTH_CARE_CLAIM keeps the padding from the layout.
            if (state!!.claimType !== ClaimType3.HEALTH_CARE_CLAIM) {
                val padding = resources.getDimensionPixelSize(DimenIds.summaryStartPadding)
                val topPadding = resources.getDimensionPixelSize(DimenIds.summaryLabelTopPadding)
                val amountTopPadding = resources.getDimensionPixelSize(DimenIds.summaryAmountTopPadding)
                labelTV.setPadding(padding, topPadding, 0, 0)
                totalTV.setPadding(padding, amountTopPadding, 0, topPadding)
            }

            val mClaimsAdapter = ProvidersAdapter()
            mClaimsAdapter.setViewHolderFactory(ClaimSummaryViewHolder.ClaimSummaryViewHolderFactory())
            claimsRV.adapter = mClaimsAdapter
            mClaimsAdapter.setItems(state!!.claims)
            // The dollar sign is added before the formatted value, so if currencyFormat gives
            // 12.50, the text reads $12.50.
            totalTV.text = String.format("$%s", BaseConstants.currencyFormat.format(state!!.amount))
            // The label and amount are joined into one description, so a screen reader reads them
            // together.
            totalContainer.contentDescription = "${labelTV.text} ${totalTV.text}"
        }

        updateSummaryText()
        if (state!!.showDialog) {
            // The flag is cleared before the dialog is shown, so each request shows the dialog
            // once; its button always leaves for the logged-in host.
            state!!.showDialog = false
            dialogCreator.showErrorDialogDirect(context, null, getString(ResourceIds2.summaryDialogMessage), null, { _, _ -> navigateToLoggedInHost() }, false)
        }
        state!!.dialogMessage?.let { dialogMessage ->
            // A dialog whose button is the negative one only dismisses; any other leaves the screen
            dialogCreator.showErrorDialogDirect(context, dialogMessage.title, dialogMessage.message,
                    DialogInterface.OnDismissListener { binding.saveButton.isEnabled = true }, when (dialogMessage.buttonType) {
                DialogInterface.BUTTON_NEGATIVE -> null
                else -> DialogInterface.OnClickListener { _, _ -> navigateToLoggedInHost() }
            }, false)
            // The message is cleared after it is shown, so a later call does not show it again;
            // dismissing the dialog enables save again.
            state!!.dialogMessage = null
        }
    }

    private fun updateSummaryText() {
        val summary = SpannableStringBuilder()

        // Titled messages are added only for PMP, and a null list is treated as empty.
        if (state!!.claimType === ClaimType3.PMP) {
            for (keyValuePair in state!!.messages ?: listOf()) {
                summary.append(SpannableTextUtil.buildTitledText(requireContext(), keyValuePair.title, keyValuePair.message, true))
            }
        }

        state!!.note?.also { note ->
            summary.append(SpannableTextUtil.buildTitledText(requireContext(), getString(ResourceIds2.noteLabel), note, false))
        }

        // The text is set even when it is empty, which clears any earlier summary.
        binding.dateLabel.setText(summary)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = SummaryState()
        savedInstanceState?.also { bundle ->
            if (bundle.containsKey(BaseFragment.getViewStateKey())) {
                // A saved state replaces the fresh one and is marked as restored.
                state = bundle.getSerializable(BaseFragment.getViewStateKey()) as SummaryState?
                state!!.markRestored(true)
                // A state that was saved while loading is not drawn again; the user is sent to the
                // logged-in host instead.
                if (state!!.loading) {
                    navigateToLoggedInHost()
                }
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)

    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.setHeaderTitle(getString(ResourceIds2.pnpSummaryTitle))
        headerLayout.setHeaderSubtitle(getString(ResourceIds2.pnpSummarySubtitle))
        // This screen is step 3 of 3.
        headerLayout.setSteps(3, 3)
        binding.saveButton.setOnClickListener { presenter.submit() }
    }

    override fun releaseViews() {
        presenter.onDestroy()

    }

    /**
     * Inflation needs a non-null parent; a null parent throws at the !!.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPnpSummaryBinding get() = { inflater, parent, attach -> FragmentPnpSummaryBinding.inflate(inflater, parent!!, attach) }

    override val analyticsScreenName: String
        get() = "Pick And Process Summary"

    override val layoutResId: Int
        get() = LayoutIds.pnpSummary

    companion object {}

}
