/*
 * Fragment screen where the user types a barcode by hand and submits it. The presenter is attached
 * in setupViews and released in releaseViews. While attached, it can drive the screen through the
 * ReportView callbacks: navigating to the result, showing a length warning or an error dialog,
 * popping back, or toggling a loading dialog. The typed barcode is kept in a view state, and a
 * saved copy from the bundle replaces the fresh one on recreation. System back and the header's
 * left icon both go to presenter.showSyncStatus().
 */
package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import binding.CommuterBenefits
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.contract.CategoryModel as EnterBarcodeManuallyViewState
import app.ui.contract.ReportView
import app.ui.contract.SyncView
import app.format.AccessibilityText
import app.format.UiHelper
import watchers.TextWatcherAdapter
import javax.inject.Inject

class EnterBarcodeManuallyFragment : BaseFragment<CommuterBenefits>(), ReportView {

    override fun getCategoryModel(): EnterBarcodeManuallyViewState? = viewState

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommuterBenefits
        get() = CommuterBenefits::inflate

    override val analyticsScreenName: String
        get() = "Enter Barcode Manually"

    override val layoutResId: Int get() = ViewIds.fragmentEnterBarcodeManually

    override var viewState: EnterBarcodeManuallyViewState? = null

    @Inject
    lateinit var presenter: SyncView

    override fun showCategories() {
        // Navigation is given the manual-entry destination as the source and the barcode result
        // destination as the target.
        navigateIfCurrent(ResourceIds.enterBarcodeManuallyDestination, ResourceIds.barcodeResultDestination)
    }

    override fun showNewCategory() {
        val b = viewBinding
        // The warning text is filled with the view state's minimum and maximum barcode lengths.
        b.warningTv.text = String.format(
            getString(ResourceIds2.barcodeLengthWarning),
            viewState?.minBarcodeLength,
            viewState?.maxBarcodeLength
        )
        b.warningTv.visibility = View.VISIBLE
        // Announced so screen-reader users hear the warning, which otherwise only appears
        // visually.
        AccessibilityText.announce(b.warningTv)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = EnterBarcodeManuallyViewState()

        // Restore the state saved before the fragment was recreated
        if (savedInstanceState != null && savedInstanceState.containsKey(getViewStateKey())) {
            // The saved copy replaces the fresh state created above and is flagged as restored.
            viewState = savedInstanceState.getSerializable(getViewStateKey()) as EnterBarcodeManuallyViewState
            viewState?.isRestored = true
        }
    }

    override fun saveCategories() {
        // The non-null assertion means viewState.error must be set before this is called, or a
        // NullPointerException is thrown.
        dialogCreator.showSimpleError(requireContext(), viewState?.error!!, onMaintenanceModeDismissListener, null, null)
    }

    override fun deleteCategory() {
        hideKeyboardForView(viewBinding.enterBarcodeEt)
        navController.popBackStack()
    }

    override fun selectCategory() {
        // A null view state counts as not loading, so the dialog is hidden.
        toggleLoadingDialog(viewState?.isLoading == true)

        if (viewState?.isLoading == true) {
            hideKeyboardForView(viewBinding.enterBarcodeEt)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.setTitle(getString(ResourceIds2.enterBarcodeManuallyTitle))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { presenter.showSyncStatus() }

        viewBinding.submitBtn.setOnClickListener { presenter.retrySync() }

        viewBinding.enterBarcodeEt.requestFocus()
        showKeyboardFor(viewBinding.enterBarcodeEt)

        UiHelper.setupSelectionCallback(viewBinding.enterBarcodeEt)

        with(viewBinding.enterBarcodeEt) {
            // The text is restored before the watcher is added, so this setText neither rewrites
            // the barcode nor hides a warning.
            setText(viewState?.barcode)
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(text: Editable?) {
                    super.afterTextChanged(text)
                    // The barcode is stored trimmed, and any edit hides a shown length warning.
                    viewState?.barcode = text.toString().trim()
                    viewBinding.warningTv.visibility = View.GONE
                }
            })
            setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.retrySync()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner. Back therefore never pops directly; it goes through the presenter, like the
        // header's left button.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.showSyncStatus()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    companion object
}
