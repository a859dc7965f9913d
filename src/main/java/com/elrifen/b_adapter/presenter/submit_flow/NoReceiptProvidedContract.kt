package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseView
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.NoReceiptProvidedPresenterContract.NoReceiptProvidedViewState

/**
 * The no-receipt dialog as its presenter (NoReceiptProvidedPresenterImpl) sees it.
 */
interface NoReceiptProvidedContract : BaseView {

    override val viewState: NoReceiptProvidedViewState?

    fun getViewStateContract(): BaseViewState?

    /**
     * Captures the dialog as the proof image and submits it.
     */
    fun captureReceiptImage()

    fun hideWarning()

    fun showWarning()

    fun close()

    fun showDialog()

    fun returnNoReceiptResult()
}
