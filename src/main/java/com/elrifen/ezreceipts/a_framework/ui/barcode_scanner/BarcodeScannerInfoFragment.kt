/*
 * Shows the barcode scanner info screen and acts as the ExportView that the injected presenter
 * drives. The presenter is attached in setupViews and detached in releaseViews, and between those
 * calls it invokes the overridden callbacks to update the count, navigate, show a retry dialog or
 * switch to the warning layout. The system back press and the header's left button both go to
 * presenter.showSummary. onViewSetup creates or restores viewState, which the display callbacks
 * and getReportModel then read.
 */
package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.FragmentBarcodeScannerInfoBinding
import com.elrifen.ezreceipts.AnimIds2
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.contract.BarcodeScannerInfoViewState
import app.ui.contract.ExportView
import app.ui.contract.ProgressView
import app.format.AccessibilityText
import javax.inject.Inject

class BarcodeScannerInfoFragment :
    BaseFragment<FragmentBarcodeScannerInfoBinding>(),
    ExportView {

    companion object {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeScannerInfoBinding
        get() = FragmentBarcodeScannerInfoBinding::inflate

    @Inject lateinit var presenter: ProgressView
    /**
     * Stays null until onViewSetup runs, so callbacks fired before then see no state.
     */
    override var viewState: BarcodeScannerInfoViewState? = null

    override val analyticsScreenName get() = "Scan a Barcode Info"

    override val layoutResId get() = ViewIds.viewRes156

    override fun getReportModel(): BarcodeScannerInfoViewState? = viewState

    override fun showCurrency() {
        with(viewBinding.countTv) {
            // With no view state, Kotlin's nullable toString puts the text "null" in the view.
            text = viewState?.scanCount.toString()
            background = ResourcesCompat.getDrawable(this@BarcodeScannerInfoFragment.resources, DrawableIds.drawableRes19, requireActivity().theme)
            val typedValue = TypedValue()
            // resolveAttribute with resolveRefs true follows the theme attribute to a concrete
            // resource id, which getColor then turns into a colour.
            requireContext().theme.resolveAttribute(AnimIds2.animRes9, typedValue, true)
            setTextColor(ContextCompat.getColor(requireContext(), typedValue.resourceId))
        }
    }

    override fun showTax() {
        navigateIfCurrent(ResourceIds.resId2131362687, ResourceIds.resId2131361989)
    }

    override fun showDetails() {
        showRetryDialog(viewState?.errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled. Because it is registered with this fragment as the lifecycle owner, it
        // only handles back presses while the fragment is started and is removed when the fragment
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.showSummary()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is used unless the saved bundle holds one under getViewStateKey().
        viewState = BarcodeScannerInfoViewState()

        // Restore the saved view state and mark it as restored
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey(getViewStateKey())) {
                viewState = bundle.getSerializable(getViewStateKey()) as BarcodeScannerInfoViewState
                // Only a state that came from the bundle is flagged as restored.
                viewState!!.isRestored = true
            }
        }
    }

    override fun onViewReady(rootView: View) {
        headerLayout.setHeaderTitle(getString(ResourceIds2.barcodeScannerInfoTitle))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.getLeftTv().setOnClickListener {
            presenter.showSummary()
        }
        viewBinding.showTotalsBtn.setOnClickListener {
            presenter.showTotals()
        }
        viewBinding.hideSummaryBtn.setOnClickListener {
            presenter.hideSummary()
        }
    }

    override fun setupViews() {
        // Pairs with detachView in releaseViews, so the presenter only calls back while views
        // exist.
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun applyFilter() {
        // With inclusive set to false, the destination with this id stays on the back stack and
        // becomes the top entry.
        navController.popBackStack(ResourceIds.resId2131361828, false)
    }

    override fun resetFilter() {
        with(viewBinding) {
            countTv.text = viewState?.scanCount.toString()
        }
    }

    override fun sortByDate() {
        // totalCount fills the format placeholder. The text is set before the announce call so
        // that the new warning is what gets announced.
        viewBinding.warningTv.text = String.format(getString(ResourceIds2.barcodeScannerInfoWarning), viewState?.totalCount)
        viewBinding.warningTv.isVisible = true
        AccessibilityText.announce(viewBinding.warningTv)
        // Switches the screen to the warning state: count, empty text and show-totals button are
        // hidden, and the hide-summary button is shown.
        viewBinding.countTv.isGone = true
        viewBinding.emptyTv.isGone = true
        viewBinding.showTotalsBtn.isGone = true
        viewBinding.hideSummaryBtn.isVisible = true
    }
}
