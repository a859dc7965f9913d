package com.elrifen.b_adapter.presenter.barcode_scanner

import app.presenter.BaseViewState
import app.presenter.model.DialogMessage

/**
 * Parts of the barcode scanner screen shared with its presenter.
 */
interface BarcodeScannerContract {

    /**
     * The barcode last detected, the progress flag, the message for a retry and the error to show.
     */
    class BarcodeScannerViewState : BaseViewState() {
        var value: String? = null
        var isLoading: Boolean = false
        var message: String? = null
        var error: DialogMessage? = null
    }
}
