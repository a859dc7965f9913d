/*
 * Presenter that fills the view's state from an injected summary object when the view attaches,
 * writes user edits back into that object, and on submit either marks the state valid or starts an
 * asynchronous validation. The validation source depends on the claim status: health care card
 * receipts use rawExport, all other statuses use summaryExport. Both paths set loading and render,
 * then set one result flag or a translated error, then clear loading and render again. Each
 * subscription is passed to addDisposable.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import com.elrifen.d_entity.bean.ClaimType3
import errors.ErrorTranslator
import java.math.BigDecimal
import java.math.RoundingMode
import com.elrifen.d_entity.bean.ClaimValidationResult
import javax.inject.Inject
import javax.inject.Named
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.EnterAmountView
import app.obtaro.claims.ObtaRoEnterAmountPresenter
import app.presenter.BasePresenter
import io.reactivex.rxjava3.schedulers.Schedulers
import state.PayrollSummary

class ObtaRoEnterAmountPresenterImpl : BasePresenter<EnterAmountView>(), ObtaRoEnterAmountPresenter {
    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: EnterAmountView) {
        super.attachView(view)

        // If the view has no state, nothing is copied and render is not called.
        view.state?.apply {
            claimType = submitObtaRoUseCase.status
            submitted = submitObtaRoUseCase.isLocked
            amount = submitObtaRoUseCase.balance.toDouble()
            totalAmount = submitObtaRoUseCase.limit.toDouble()
            query = submitObtaRoUseCase.source
            label = submitObtaRoUseCase.code
            // Claims that map to null are dropped from the list.
            items = ClaimMapper.mapClaims(submitObtaRoUseCase.details).filterNotNull()
            selectedItems = CardTransactionMappers.toViewItems(submitObtaRoUseCase.allowances).toMutableList<Any?>()

            view.render()
        }
    }

    override fun onAmountChanged() {
        // The Double from the view becomes a BigDecimal at scale 2 with banker's rounding, e.g.
        // 12.345 becomes 12.34 and 12.355 becomes 12.36. The double-bang calls throw if no view or
        // state is attached.
        submitObtaRoUseCase.balance = BigDecimal.valueOf(view!!.state!!.amount).setScale(2, RoundingMode.HALF_EVEN)
    }

    override fun onQueryChanged() {
        view!!.state?.apply {
            submitObtaRoUseCase.source = query
        }
    }

    override fun onCodeChanged() {
        view!!.state?.apply {
            submitObtaRoUseCase.code = label
        }
    }

    /**
     * A health care card receipt status takes the rawExport path; any other status, including
     * null, takes the summaryExport path.
     */
    private fun validateObtaRoClaim() {
        if (submitObtaRoUseCase.status == ClaimType3.HEALTH_CARE_CARD_RECEIPT) {
            validatePnpHccrClaim()
        } else {
            validatePnpPmbPmpClaim()
        }
    }

    private fun validatePnpPmbPmpClaim() {
        addDisposable(
                submitObtaRoUseCase.summaryExport
                        .doOnSubscribe {
                            // This block sits above subscribeOn, so it runs on an io thread rather
                            // than the caller's.
                            view!!.state!!.loading = true
                            view!!.render()
                        }
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess { resultEntity ->
                            if (resultEntity.isSuccess) {

                                // On success, visible is set only when isReady and isEnabled are
                                // both false; if either is true, enabled is set instead.
                                if (!submitObtaRoUseCase.isReady && !submitObtaRoUseCase.isEnabled) {
                                    view!!.state!!.visible = true
                                } else {
                                    view!!.state!!.enabled = true
                                }
                            } else {
                                // A failed result leaves the visible and enabled flags unchanged
                                // and puts the translated error into pickerState.
                                view!!.state!!.pickerState = errorTranslator.translate(resultEntity.error)
                            }
                        }
                        .doFinally {
                            // doFinally runs after success, error or disposal, so loading is
                            // cleared on each of these.
                            view!!.state!!.loading = false
                            view!!.render()
                        }
                        .subscribe()
        )
    }

    private fun validatePnpHccrClaim() {

        addDisposable(
                submitObtaRoUseCase.rawExport
                        .doOnSubscribe {
                            view!!.state!!.loading = true
                            view!!.render()
                        }
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess { resultEntity ->
                            if (resultEntity.isSuccess) {

                                // Error is checked before warning, so a result with both only sets
                                // visible; a result with neither changes no flag.
                                // The error part is the validation's primary part, the warning its secondary.
                                val validation = resultEntity.value as ClaimValidationResult
                                when {
                                    validation.primary != null -> view!!.state!!.visible = true
                                    validation.secondary != null -> view!!.state!!.enabled = true
                                }
                            } else {
                                view!!.state!!.pickerState = errorTranslator.translate(resultEntity.error)
                            }
                        }
                        .doFinally {
                            view!!.state!!.loading = false
                            view!!.render()
                        }
                        .subscribe()
        )
    }

    override fun onSubmit() {
        // When isPaid is false, valid is set at once and no validation runs.
        if (submitObtaRoUseCase.isPaid){
            validateObtaRoClaim()
        } else{
            view!!.state!!.valid = true
        }

        // This render follows the start of validation without waiting for it; the validation
        // result is drawn later by the doFinally render.
        view!!.render()
    }

}
