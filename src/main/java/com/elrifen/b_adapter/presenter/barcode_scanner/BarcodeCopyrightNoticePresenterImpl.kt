package com.elrifen.b_adapter.presenter.barcode_scanner

import app.presenter.BasePresenter
import app.ui.contract.PhotoScanView
import app.ui.contract.ReceiptListView
import javax.inject.Inject

/**
 * Copyright notice before the barcode scanner: back leaves the screen; agreeing with the switch on
 * opens the scanner, with the switch off it shows the notice dialog.
 */
class BarcodeCopyrightNoticePresenterImpl @Inject constructor() : BasePresenter<ReceiptListView>(), PhotoScanView {

    override fun showPreview() {
        view?.clearSelection()
    }

    override fun hideProgress() {
        if (view?.toggleState?.enabled == true) view?.refreshList() else view?.showEmptyState()
    }
}
