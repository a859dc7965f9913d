/*
 * Checks a barcode typed by the user with the injected ConfigStore and, when contains() accepts
 * it, looks it up asynchronously and reports the outcome through view callbacks. attachView has to
 * run first: it copies the length limits into the view's categoryModel, and retrySync later reads
 * the barcode from that same model. The loading flag is raised on subscribe and cleared in
 * doFinally, so it resets whether the lookup succeeds or fails.
 */
package com.elrifen.b_adapter.presenter.barcode_scanner

import config.ConfigStore
import errors.ErrorTranslator
import app.presenter.BasePresenter
import app.ui.contract.ReportView
import app.ui.contract.SyncView
import javax.inject.Inject
import javax.inject.Named

class EnterBarcodeManuallyPresenterImpl : BasePresenter<ReportView>(), SyncView {

    @Inject
    lateinit var barcodeScannerUseCase: ConfigStore

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: ReportView) {
        super.attachView(view)
        // The limits come from ConfigStore properties, and nothing is set when the view has no
        // categoryModel.
        view.categoryModel?.minBarcodeLength = barcodeScannerUseCase.spliterSqliteQueryTimeoutToUse
        view.categoryModel?.maxBarcodeLength = barcodeScannerUseCase.loadRetryCount
    }

    override fun showSyncStatus() {
        view?.deleteCategory()
    }

    override fun retrySync() {
        // A null view, model or barcode becomes the empty string, so contains() still runs rather
        // than being skipped.
        if (barcodeScannerUseCase.contains(view?.categoryModel?.barcode ?: "")) {
            addDisposable(
                    barcodeScannerUseCase
                            .lookup(view?.categoryModel?.barcode ?: "")
                            .doOnSubscribe {
                                view?.categoryModel?.isLoading = true
                                view?.selectCategory()
                            }
                            .observeOn(schedulers.AppSchedulers.main())
                            .doOnSuccess {
                                // The result is treated as a Result, and isSuccess picks between
                                // showCategories and the error path.
                                it as result.Result<*>
                                if (it.isSuccess) {
                                    view?.showCategories()
                                } else {
                                    // The translated error is stored on the model before
                                    // saveCategories, so the view can read it there.
                                    view?.categoryModel?.error = errorTranslator.translate(it.error)
                                    view?.saveCategories()
                                }
                            }
                            .doFinally {
                                // doFinally runs after success, error or disposal, so isLoading
                                // never stays true.
                                view?.categoryModel?.isLoading = false
                                view?.selectCategory()
                            }
                            .subscribe()
            )
        } else {
            // The entered code did not pass validation
            view?.showNewCategory()
        }

    }

}
