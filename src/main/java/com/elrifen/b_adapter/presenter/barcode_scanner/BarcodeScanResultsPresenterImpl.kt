package com.elrifen.b_adapter.presenter.barcode_scanner

import app.presenter.BasePresenter
import app.ui.contract.ImportMenuView
import app.ui.contract.ImportView
import config.ConfigStore
import javax.inject.Inject

/**
 * Scan result: shows the result of the last lookup. Back goes up, cancel returns to the start,
 * save returns to the scanner screen and rescan returns to the camera.
 */
class BarcodeScanResultsPresenterImpl @Inject constructor() : BasePresenter<ImportMenuView>(), ImportView {

    @Inject
    lateinit var barcodeScannerUseCase: ConfigStore

    override fun onViewCreated() {
        view?.menuModel?.scanResult = barcodeScannerUseCase.configBean
    }

    override fun showGallery() {
        view?.onMenuOpened()
    }

    override fun openCamera() {
        view?.showMenu()
    }

    override fun finishImport() {
        view?.hideMenu()
    }

    override fun showError() {
        view?.onMenuClosed()
    }
}
