package com.elrifen.b_adapter.presenter.barcode_scanner

import app.presenter.BasePresenter
import app.ui.contract.MainView
import app.ui.contract.SettingsView
import config.ConfigStore
import errors.ErrorTranslator
import result.Result
import schedulers.AppSchedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * Barcode scanner: a detected barcode is looked up once at a time; a found product opens the
 * results, an expired session the login, any other failure the error dialog (scanning goes on
 * behind it). Close, and a camera permission that stays refused, leave the scanner.
 */
class BarcodeScannerPresenterImpl @Inject constructor() : BasePresenter<MainView>(), SettingsView {

    @Inject
    lateinit var barcodeScannerUseCase: ConfigStore

    @Inject
    @field:Named("ConnectivityErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    override fun onBarcodeDetected() {
        val state = view?.getViewStateHolder() ?: return
        val barcode = state.value ?: return
        // A lookup in flight ignores the barcodes detected meanwhile.
        if (state.isLoading) return
        addDisposable(
            barcodeScannerUseCase.lookup(barcode)
                .doOnSubscribe {
                    state.isLoading = true
                    view?.hideScanningView()
                }
                .observeOn(AppSchedulers.main())
                .doOnSuccess {
                    it as Result<*>
                    when {
                        it.isSuccess -> view?.showResults()
                        it.error?.statusCode == 401 -> view?.showLogin()
                        else -> {
                            state.error = errorTranslator.translate(it.error)
                            view?.showError()
                        }
                    }
                }
                .doFinally { state.isLoading = false }
                .subscribe()
        )
    }

    override fun onClose() {
        view?.navigateBack()
    }

    override fun onManualEntry() {
        view?.showManualEntry()
    }

    override fun onTorch() {
        view?.toggleTorch()
    }

    /** The camera permission was refused: there is nothing to scan with. */
    override fun showSettingsPermission() {
        view?.navigateBack()
    }
}
