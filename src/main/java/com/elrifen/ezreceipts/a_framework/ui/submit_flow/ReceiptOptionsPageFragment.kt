/*
 * Hosts the receipt options page, whose two buttons hand the choice to an injected presenter that
 * answers through the show callbacks. The presenter is attached in setupViews and released in
 * releaseViews, and the fragment is both its view and the holder of its state. onViewSetup builds
 * the view state, either fresh or from the saved bundle, which getState then exposes. The
 * selection callbacks pop back, while the error and message callbacks ask for one of two dialog
 * routes from this page.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.presenter.model.ReceiptOptionsPagePresenter
import app.presenter.model.ReceiptOptionsPageView
import app.presenter.model.ReceiptOptionsPageViewState
import app.ui.binding.FragmentNewReceiptOptionsBinding
import javax.inject.Inject

class ReceiptOptionsPageFragment :
    BaseFragment<FragmentNewReceiptOptionsBinding>(),
    ReceiptOptionsPageView {
    @Inject
    lateinit var presenter: ReceiptOptionsPagePresenter

    override var viewState: ReceiptOptionsPageViewState? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewReceiptOptionsBinding
        get() = FragmentNewReceiptOptionsBinding::inflate

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is set first so viewState is never null, even when there is no saved
        // bundle or it lacks viewStateKey.
        viewState = ReceiptOptionsPageViewState()

        //view state creation
        savedInstanceState?.let {
            if (it.containsKey(viewStateKey)) {
                // The `as` cast throws if the stored value under viewStateKey is not this state
                // type; a restored copy is flagged so later code can tell it apart from a fresh
                // one.
                viewState = it.getSerializable(viewStateKey) as ReceiptOptionsPageViewState
                viewState?.setRestored(true)
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.fragment_new_receipt_options

    override val analyticsScreenName: String
        get() = "Receipt Options Page Screen"

    override fun getState(): ReceiptOptionsPageViewState? {
        return viewState
    }

    override fun showError() {
        // Passes this page's destination id and the error dialog action to navigateIfCurrent.
        navigateIfCurrent(
            R.id.newReceiptOptionsFragment,
            R.id.action_newReceiptOptionsFragment_to_receiptUploadOptionErrorDialogFragment
        )
    }

    override fun showMessage() {
        navigateIfCurrent(
            R.id.newReceiptOptionsFragment,
            R.id.action_newReceiptOptionsFragment_to_receiptUploadOptionCouldNotUploadDialogFragment
        )
    }

    override fun setupViews() {
        // Must run before any button click, since the listeners below call the presenter;
        // releaseViews ends this pairing through onDestroy.
        presenter!!.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }
        headerLayout.setHeaderTitle(getString(R.string.receipt_options_title))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so the description string's markup is
        // rendered rather than shown as text.
        viewBinding.descriptionText.text = HtmlCompat.fromHtml(getString(R.string.receipt_options_description), 0)
        // Neither click navigates here; the presenter decides and calls back showSelected,
        // showNotSelected, showError or showMessage.
        viewBinding.primaryButton.setOnClickListener { presenter!!.onOptionsSelected() }
        viewBinding.secondaryButton.setOnClickListener { presenter!!.onOptionsCancel() }
    }

    override fun releaseViews() {
        presenter!!.onDestroy()
    }

    companion object {}

    /**
     * Both choices close the page; the opening screen reads the choice from the current claim.
     */
    override fun showNotSelected() {
        navController.popBackStack()
    }

    override fun showSelected() {
        navController.popBackStack()
    }
}
