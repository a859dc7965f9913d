/*
 * A notice screen with a toggle switch that holds a serializable view state, restores it from the
 * saved bundle and reports user actions to an injected presenter. The presenter is attached in
 * setupViews and detached in releaseViews, so button clicks only reach it between those calls. The
 * header back button calls presenter.showPreview, and the action button first copies the switch
 * value into the view state, then calls presenter.hideProgress. The presenter drives the screen
 * back through the ReceiptListView methods, which show a dialog, navigate onward or navigate up.
 */
package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.contract.ToggleState as BarcodeCopyrightNoticeViewState
import app.ui.contract.PhotoScanView
import app.ui.contract.ReceiptListView
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentBarcodeCopyrightNoticesBinding
import javax.inject.Inject
import app.presenter.BaseViewState

class BarcodeCopyrightNoticeFragment :
    BaseFragment<FragmentBarcodeCopyrightNoticesBinding>(),
    ReceiptListView {

    @Inject
    lateinit var presenter: PhotoScanView

    /**
     * Returns the live viewState object, so it already carries the enabled flag written in
     * onAgreeClicked.
     */
    override fun getToggleState(): BarcodeCopyrightNoticeViewState? = viewState

    override var viewState: BarcodeCopyrightNoticeViewState? = BarcodeCopyrightNoticeViewState()

    //region -------------------- private
    private fun onBackClicked(view: View) {
        presenter.showPreview()
    }

    private fun onAgreeClicked(view: View) {
        // The switch value is stored before the presenter call, so getToggleState already reflects
        // the user's choice when hideProgress runs.
        viewState?.enabled = viewBinding.toggleSwitch.isChecked
        presenter.hideProgress()
    }
    //endregion -------------------- private

    //region -------------------- BaseFragment overrides
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeCopyrightNoticesBinding
        get() = FragmentBarcodeCopyrightNoticesBinding::inflate

    override val layoutResId: Int
        get() = LayoutIds.FRAGMENT_BARCODE_COPYRIGHT_NOTICES

    override fun onViewSetup(bundle: Bundle?) {
        // Resets to a default state first, so a null bundle or a bundle without the key leaves a
        // fresh state; a saved state replaces it and is flagged as restored, and the cast throws
        // if the stored value has another type.
        viewState = BarcodeCopyrightNoticeViewState()
        bundle?.run {
            if (containsKey(getViewStateKey())) {
                viewState = this.getSerializable(getViewStateKey()) as BarcodeCopyrightNoticeViewState
                viewState?.setRestored(true)
            }
        }
    }

    override fun onViewReady(viewCreated: View) {
        // set header text
        headerLayout.setHeaderText(getString(ResourceIds2.BARCODE_SCANNER_TITLE))

        // configure left button with icon
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)

        // set click listeners
        headerLayout.leftTv.setOnClickListener { onBackClicked(it) }
        viewBinding.actionButton.setOnClickListener { onAgreeClicked(it) }
    }

    override val analyticsScreenName: String
        get() = "Barcode - Copyright Notices / Disclaimers"

    override fun setupViews() {
        // Pairs with releaseViews, which detaches the presenter.
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }
    //endregion -------------------- BaseFragment overrides

    //region -------------------- ReceiptListView overrides
    override fun showEmptyState() {
        // Shows a dialog whose title, message and OK label all come from string resources; the two
        // nulls and the false flag are passed through unchanged.
        dialogCreator.showDialog(
            requireContext(),
            getString(ResourceIds2.COPYRIGHT_DIALOG_TITLE),
            getString(ResourceIds2.COPYRIGHT_DIALOG_MESSAGE),
            getString(ResourceIds2.DIALOG_OK),
            null,
            null,
            false
        )
    }

    override fun refreshList() {
        // Passes the action together with this screen's own destination id.
        navigateIfCurrent(
            IdRes.BARCODE_SCANNER_ACTION,
            IdRes.BARCODE_COPYRIGHT_NOTICE_DESTINATION
        )
    }

    override fun clearSelection() {
        navController.navigateUp()
    }
    //endregion -------------------- ReceiptListView overrides

    companion object
}
