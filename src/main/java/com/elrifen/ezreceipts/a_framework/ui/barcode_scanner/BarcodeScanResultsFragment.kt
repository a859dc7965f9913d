/*
 * A results screen that shows the outcome of a barcode check and sends each button press to an
 * injected presenter. The view state is serializable and is rebuilt from the saved bundle in
 * onViewSetup before onViewReady reads its scanResult. The barcode status is mapped once to an
 * icon and again to a message, so each of the five statuses gets its own combination of the two.
 * The presenter answers through the ImportMenuView methods, which pop the back stack to fixed
 * destinations, navigate up or show a retry dialog. The presenter is attached in setupViews and
 * detached in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import app.ui.contract.ScanResultsViewState as BarcodeScanResultsViewState
import com.elrifen.d_entity.bean.BarcodeServiceStatus as BarcodeStatus
import app.ui.contract.ImportMenuView
import app.ui.contract.ImportView
import com.elrifen.ezreceipts.DrawableRes
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.binding.FragmentBarcodeScanResultsBinding
import javax.inject.Inject
import app.presenter.BaseViewState

class BarcodeScanResultsFragment :
    BaseFragment<FragmentBarcodeScanResultsBinding>(),
    ImportMenuView {

    @Inject
    lateinit var presenter: ImportView

    override fun getMenuModel(): BarcodeScanResultsViewState? = viewState

    override var viewState: BarcodeScanResultsViewState? = BarcodeScanResultsViewState()

    /**
     * Registers a back handler bound to this fragment's lifecycle, so the system back button takes
     * the same presenter path as the header back button while this fragment is alive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // configure callback for system back button
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled (true), so it takes over the system back press
                // instead of the default pop.
                override fun handleOnBackPressed() {
                    presenter.showGallery()
                }
            }
        )
    }

    //region -------------------- private
    private fun onBackClicked(view: View) {
        presenter.showGallery()
    }

    private fun onCancelClicked(view: View) {
        presenter.openCamera()
    }

    private fun onSaveClicked(view: View) {
        presenter.finishImport()
    }

    private fun onRescanClicked(view: View) {
        presenter.showError()
    }
    //endregion -------------------- private

    //region -------------------- BaseFragment overrides
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeScanResultsBinding
        get() = FragmentBarcodeScanResultsBinding::inflate

    override val layoutResId: Int
        get() = LayoutIds.FRAGMENT_BARCODE_SCAN_RESULTS

    override fun onViewSetup(bundle: Bundle?) {
        // Same restore rule as elsewhere: a default state unless the bundle holds a saved one
        // under the view state key, which is then marked as restored.
        viewState = BarcodeScanResultsViewState()
        bundle?.run {
            if (containsKey(getViewStateKey())) {
                viewState = this.getSerializable(getViewStateKey()) as BarcodeScanResultsViewState
                viewState?.setRestored(true)
            }
        }
    }

    /**
     * The click listeners are attached before the early returns, so the buttons still work when
     * there is no scan result or no status.
     */
    override fun onViewReady(viewCreated: View) {
        // set header text
        headerLayout.setHeaderText(getString(ResourceIds2.BARCODE_SCANNER_TITLE))

        // configure left button with icon
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)

        // set click listeners
        headerLayout.leftTv.setOnClickListener { onBackClicked(it) }
        viewBinding.cancelButton.setOnClickListener { onCancelClicked(it) }
        viewBinding.saveButton.setOnClickListener { onSaveClicked(it) }
        viewBinding.rescanButton.setOnClickListener { onRescanClicked(it) }

        // return if no scan result was found
        val scanResult = viewState?.scanResult ?: return

        // return if no barcode scan status was found
        val status = scanResult.barcodeValidationStatus ?: return

        // set icon according to scan result
        val iconResId = when (status) {
            // The when covers all five statuses with no else branch. MAY_BE_VALID and NOT_FOUND
            // share the same icon, and the message block below is what tells them apart.
            BarcodeStatus.BARCODE_VALID -> DrawableRes.VALID
            BarcodeStatus.BARCODE_MAY_BE_VALID, BarcodeStatus.BARCODE_NOT_FOUND -> DrawableRes.MAY_BE_VALID
            BarcodeStatus.BARCODE_INVALID -> DrawableRes.MISMATCH
            BarcodeStatus.BARCODE_SERVICE_UNAVAILABLE -> DrawableRes.PENDING
        }

        // get drawable for status and set to textview with drawable left
        val drawable = ResourcesCompat.getDrawable(resources, iconResId, null)
        // The icon goes in the left slot of the status text and keeps its intrinsic size.
        viewBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        // configure text views
        viewBinding.titleText.text = scanResult.resultTitle
        // The barcode value fills the status line for every status except SERVICE_UNAVAILABLE,
        // where the branch below overwrites it with a details string.
        viewBinding.statusText.text = scanResult.barcode
        when (status) {
            BarcodeStatus.BARCODE_VALID -> {
                // getText keeps any styling in the string resource, which is why a
                // SpannableStringBuilder is used here instead of getString.
                val spanBuilder = SpannableStringBuilder(getText(ResourceIds2.BARCODE_VALID_MESSAGE))
                spanBuilder.append("\n")
                spanBuilder.append("\n\n")
                spanBuilder.append(getText(ResourceIds2.BARCODE_VALID_NOTE))
                viewBinding.messageText.text = spanBuilder
            }
            BarcodeStatus.BARCODE_MAY_BE_VALID -> {
                viewBinding.messageText.text = getString(ResourceIds2.BARCODE_MAY_BE_VALID_MESSAGE)
            }
            BarcodeStatus.BARCODE_INVALID -> {
                viewBinding.messageText.text = getString(ResourceIds2.BARCODE_INVALID_MESSAGE)
            }
            BarcodeStatus.BARCODE_NOT_FOUND -> {
                viewBinding.messageText.text = getString(ResourceIds2.BARCODE_NOT_FOUND_MESSAGE)
            }
            BarcodeStatus.BARCODE_SERVICE_UNAVAILABLE -> {
                // With the service unavailable there is no result to title, so the divider and the
                // title are hidden.
                viewBinding.divider.visibility = View.GONE
                viewBinding.titleText.visibility = View.GONE
                viewBinding.statusText.text = getString(ResourceIds2.BARCODE_SERVICE_UNAVAILABLE_DETAILS)
                viewBinding.messageText.text = getString(ResourceIds2.BARCODE_SERVICE_UNAVAILABLE_MESSAGE)
            }
        }
    }

    override val analyticsScreenName: String
        get() = "Barcode Scanner Results"

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }
    //endregion -------------------- BaseFragment overrides

    //region -------------------- ImportMenuView overrides
    override fun showMenu() {
        // Passing false to popBackStack pops every screen above the main destination and keeps the
        // main destination on the stack.
        navController.popBackStack(IdRes.MAIN_DESTINATION, false)
    }

    override fun hideMenu() {
        // Returns to the scanner destination, which stays on the back stack.
        navController.popBackStack(IdRes.BARCODE_SCANNER_DESTINATION, false)
    }

    override fun refreshMenu() {
        // The error message is passed as is and may be null when there is no state or no message.
        showRetryDialog(viewState?.errorMessage)
    }

    override fun onMenuOpened() {
        navController.navigateUp()
    }

    override fun onMenuClosed() {
        // Pops back to the camera destination, which stays on the back stack.
        navController.popBackStack(IdRes.BARCODE_CAMERA_DESTINATION, false)
    }
    //endregion -------------------- ImportMenuView overrides

    companion object
}
