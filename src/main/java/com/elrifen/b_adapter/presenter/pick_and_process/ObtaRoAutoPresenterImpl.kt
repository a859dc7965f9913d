/*
 * Presents auto-pay and rollover choices on an ObtaRoView. Binding copies submission status,
 * read-only status and mapped options from the two use cases into the view's state. The enable
 * methods each set one flag and then redraw. All state lives in the view's state object, so
 * nothing changes until a view is attached.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import app.wage.form.WageFormView
import app.presenter.BasePresenter
import app.presenter.BaseView
import app.obtaro.claims.ObtaRoPresenter
import app.obtaro.claims.ObtaRoView
import app.obtaro.claims.PnpAutoPayOptionsMapper
import usecase.RolloverClaimsUseCase
import javax.inject.Inject
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity

class ObtaRoAutoPresenterImpl : BasePresenter<BaseView>(), ObtaRoPresenter {
    @Inject
    lateinit var autoPayUseCase: WageFormView

    @Inject
    lateinit var rolloverClaimsUseCase: RolloverClaimsUseCase

    /**
     * attachView and onAttach catch only this nested type, so a view that is not a
     * ObtaRoView makes the cast throw out of them.
     */
    class ParseException : RuntimeException()

    override fun attachView(view: BaseView) {
        try {
            bindView(view as ObtaRoView)
        } catch (e: ParseException) {

        }
    }

    /**
     * Registers the view first, then fills the state only when it is non-null. With null state the
     * view stays attached but is not refreshed.
     */
    fun bindView(view: ObtaRoView) {
        try {
            super.attachView(view)
            view.state?.let {
                it.rolloverSubmitted = rolloverClaimsUseCase.isSubmitted()
                it.autoPaySubmitted = autoPayUseCase.isSubmitted
                it.autoPayReadOnly = autoPayUseCase.isReadOnly
                // Items that are not PnpAutoPayOptionsEntity are dropped before mapping, and a
                // null item list passes null to mapEntities.
                it.options = PnpAutoPayOptionsMapper.mapEntities(autoPayUseCase.items?.filterIsInstance<PnpAutoPayOptionsEntity>())
                view.refresh()
            }
        } catch (e: ParseException) {

        }
    }

    /**
     * Does nothing without an attached view and state. The flag is set before refresh so the
     * redraw sees it.
     */
    override fun enableAutoPay() {
        if (getView() != null && (getView() as ObtaRoView).state != null) {
            val state = (getView() as ObtaRoView).state!!
            state.autoPayEnabled = true
            (getView() as ObtaRoView).refresh()
        }
    }

    /**
     * Takes the same path as attachView, but for an untyped view.
     */
    override fun onAttach(view: Any?) {
        try {
            bindView(view as ObtaRoView)
        } catch (e: ParseException) {

        }
    }

    /**
     * Uses the same guard as enableAutoPay, but sets the rollover flag.
     */
    override fun enableRollover() {
        if (getView() != null && (getView() as ObtaRoView).state != null) {
            val state = (getView() as ObtaRoView).state!!
            state.rolloverEnabled = true
            (getView() as ObtaRoView).refresh()
        }
    }

}
