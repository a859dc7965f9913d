package com.elrifen.b_adapter.presenter.barcode_scanner

import app.presenter.BasePresenter
import app.ui.contract.ExportView
import app.ui.contract.ProgressView
import config.ConfigStore
import javax.inject.Inject

/**
 * Scanner info: shows the scans left this month; going on opens the scanner while scans are left,
 * otherwise it warns that the monthly allowance is used up. Back leaves the screen.
 */
class BarcodeScannerInfoPresenterImpl @Inject constructor() : BasePresenter<ExportView>(), ProgressView {

    @Inject
    lateinit var barcodeScannerUseCase: ConfigStore

    override fun onViewAttached() {
        view?.reportModel?.scanCount = barcodeScannerUseCase.size
        view?.reportModel?.totalCount = barcodeScannerUseCase.databaseSizeToUse
        view?.showCurrency()
    }

    override fun showSummary() {
        view?.applyFilter()
    }

    override fun showTotals() {
        if ((view?.reportModel?.scanCount ?: 0) > 0) view?.showTax() else view?.sortByDate()
    }

    override fun hideSummary() {
        view?.applyFilter()
    }
}
