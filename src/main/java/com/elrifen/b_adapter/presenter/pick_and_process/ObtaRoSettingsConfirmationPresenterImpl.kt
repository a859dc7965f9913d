/*
 * Confirms a change of auto-pay option on a confirmation screen. Attaching or binding a view runs
 * updateView, which fills the view's process state with a primary summary from the use case's wage
 * record and a secondary summary from the highlighted option of the first item, then calls one
 * transition method on the view chosen by the pair of summary values. onConfirm builds a change
 * entity, maps it to a Single and subscribes to it on the IO scheduler. The process state is
 * enabled when the request is subscribed, success closes the screen or a translated error is
 * shown, and the state is disabled again at the end.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import errors.ErrorTranslator
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.obtaro.claims.AutoPayOption
import app.obtaro.claims.ObtaRoSettingsConfirmationPresenter
import app.obtaro.claims.ObtaRoSettingsConfirmationView
import app.obtaro.claims.PnpAutoPayOptionsMapper
import app.presenter.BasePresenter
import app.presenter.BaseView
import app.wage.form.WageFormView
import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class ObtaRoSettingsConfirmationPresenterImpl : BasePresenter<BaseView?>(),
    ObtaRoSettingsConfirmationPresenter {

    /**
     * Supplies the item list, the wage record and the request Single; every read here uses only
     * the first element of getItems().
     */
    @Inject
    lateinit var autoPayUseCase: WageFormView

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    /**
     * attachView and bindView both delegate to updateView, which performs the base attach before
     * it reads any state.
     */
    override fun attachView(view: BaseView?) {
        try {
            updateView(view as ObtaRoSettingsConfirmationView)
        } catch (e: IOException) {
        }
    }

    override fun bindView(view: Any?) {
        try {
            updateView(view as ObtaRoSettingsConfirmationView)
        } catch (e: IOException) {
        }
    }

    /**
     * The view is closed only when one is attached.
     */
    override fun onClose() {
        try {
            val view = getView()
            if (view != null) {
                (view as ObtaRoSettingsConfirmationView).close()
            }
        } catch (e: IOException) {
        }
    }

    override fun onConfirm() {
        val view = getView() as ObtaRoSettingsConfirmationView?

        val state = view?.getProcessState()
        val summary = state?.getPrimarySummary()!!
        // A null item list gives null here, so the change entity gets option id 0 and a null
        // footer.
        val autoPayData = autoPayUseCase.getItems()?.get(0) as PnpAutoPayOptionsEntity?

        var model = autoPayUseCase.mapToModel(
            AutoPayOptionChangeEntity(
                autoPayData?.selectedOption?.id ?: 0,
                autoPayData?.footer,
                summary.value
            )
        )

        // Runs at subscription time: it subscribes the use case's form presenter, then enables the
        // process state and refreshes the view before the request result arrives.
        val onCompletion = Consumer<Disposable> {
            try {
                autoPayUseCase.getFormPresenter().subscribe()
                viewOf(this)?.getProcessState()?.setEnabled(true)
                viewOf(this)?.refreshView()
            } catch (e: OnConfirmNullPointerException1) {
            }
        }

        // On success the screen closes; otherwise the translated error is stored as the state's
        // detail before showError, so the view can show that text.
        val onResult = Consumer<Result<*>> { voidResultEntity ->
            try {
                if (voidResultEntity.isSuccess()) {
                    viewOf(this)?.close()
                } else {
                    val processStateHolder = viewOf(this)?.getProcessState()
                    processStateHolder?.setDetail(
                        errorTranslator.translate(voidResultEntity.getError() as ErrorEntity?)
                    )
                    viewOf(this)?.showError()
                }
            } catch (e: OnConfirmNullPointerException2) {
            }
        }

        val io = Schedulers.io()
        // Because subscribeOn comes after doOnSubscribe, onCompletion also runs on the IO thread;
        // doFinally runs after success, error or disposal.
        addDisposable(
            (model as Single<Result<*>>).doOnSubscribe(onCompletion)
                .subscribeOn(io)
                .doOnSuccess(onResult)
                .doFinally { finishProgress(this) }
                .subscribe()
        )

    }

    /**
     * The base attach must come first so that later getView() calls return this view; the footer
     * falls back to an empty string when there is no first item.
     */
    fun updateView(view: ObtaRoSettingsConfirmationView) {
        super.attachView(view)
        val state = view.getProcessState()
        if (state != null) {
            val dataEntity = autoPayUseCase.getWageRecord()
            val footer = (autoPayUseCase.getItems()?.get(0) as PnpAutoPayOptionsEntity?)?.footer ?: ""
            val data = PnpAutoPayOptionsMapper.mapOption(dataEntity, footer)
            state.setPrimarySummary(data)
        }

        // Null when no option of the first item is highlighted.
        view.getProcessState()?.setSecondarySummary(selectedAccountDetail())

        // Shows the transition from the current option to the newly chosen one
        val value = view.getProcessState()?.getPrimarySummary()?.value
        // Example: primary PNP with secondary AR calls pnpToAr; equal values or any other string
        // call nothing.
        when (value) {
            "PNP" -> when (view.getProcessState()?.getSecondarySummary()?.value) {
                "AUTO_PMP" -> view.pnpToAutoPmp()
                "AR" -> view.pnpToAr()
            }

            "AR" -> when (view.getProcessState()?.getSecondarySummary()?.value) {
                "AUTO_PMP" -> view.arToAutoPmp()
                "PNP" -> view.arToPnp()
            }

            "AUTO_PMP" -> when (view.getProcessState()?.getSecondarySummary()?.value) {
                "PNP" -> view.autoPmpToPnp()
                "AR" -> view.autoPmpToAr()
            }
        }
    }

    /**
     * Returns the first highlighted option mapped with the item's footer; any later highlighted
     * options are ignored.
     */
    private fun selectedAccountDetail(): AutoPayOption? {
        return try {
            val list = autoPayUseCase.getItems()
            val autoPayData = list?.get(0) as PnpAutoPayOptionsEntity?
            if (autoPayData != null) {
                autoPayData.options.forEach {
                    if (it.highlighted) {
                        return PnpAutoPayOptionsMapper.mapOption(
                            it,
                            autoPayData.footer
                        )
                    }
                }
            }
            null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Reverses onCompletion by disabling the process state and refreshing; the nullable casts skip
     * both steps when no view is attached.
     */
    private fun finishProgress(presenter: ObtaRoSettingsConfirmationPresenterImpl) {
        (presenter.getView() as ObtaRoSettingsConfirmationView?)?.getProcessState()?.setEnabled(false)
        (presenter.getView() as ObtaRoSettingsConfirmationView?)?.refreshView()
    }

    class IOException : RuntimeException()
    class OnConfirmNullPointerException1 : RuntimeException()
    class OnConfirmNullPointerException2 : RuntimeException()

    companion object {
        /**
         * Returns the presenter's current view as the confirmation view, or null when none is
         * attached.
         */
        @JvmStatic
        fun viewOf(impl: ObtaRoSettingsConfirmationPresenterImpl): ObtaRoSettingsConfirmationView? =
            try {
                impl.getView() as ObtaRoSettingsConfirmationView?
            } catch (e: IOException) {
                null
            }
    }
}
