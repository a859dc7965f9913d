/*
 * Fills a summary view's state from an injected payroll summary when the view attaches, then
 * submits through that summary's csv single and shows progress and outcome in the same state. Both
 * paths read and write view.state, and each change appears only after render().
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import schedulers.AppSchedulers
import app.billing.MessageInfo
import app.billing.ProviderMapper
import errors.ErrorTranslator
import app.obtaro.claims.ClaimSummary
import pickandprocesscontract.ObtaRoSummaryPresenter
import app.obtaro.claims.SummaryView
import app.presenter.BasePresenter
import state.PayrollSummary
import javax.inject.Inject
import javax.inject.Named

class ObtaRoSummaryPresenterImpl : BasePresenter<SummaryView>(), ObtaRoSummaryPresenter {

    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: SummaryView) {
        super.attachView(view)
        // Without a state object the view stays attached but nothing is filled or rendered.
        with(view.state ?: return) {
            label = submitObtaRoUseCase.label
            messages = submitObtaRoUseCase.errors.map { MessageInfo(it.title, it.message) }
            status = submitObtaRoUseCase.status
            total = submitObtaRoUseCase.total.toDouble()

            var historyState: MutableList<ClaimSummary>
            // The new list is assigned to claims and then filled, and every history entry is
            // tagged with the summary's overall status rather than a status of its own.
            claims = mutableListOf<ClaimSummary>().also { historyState = it }
            submitObtaRoUseCase.history.forEach {
                historyState.add(ClaimSummary(it.description, it.code, it.amount.toDouble(), it.total.toDouble(), submitObtaRoUseCase.status))
            }

            submitObtaRoUseCase.secondaryType?.let { providerEntity ->
                provider = ProviderMapper.converter.toProviderInfo(providerEntity)?.also {
                    it.code = submitObtaRoUseCase.source
                    it.notes = submitObtaRoUseCase.code
                }
            }

            transactions = CardTransactionMappers.toBeans(submitObtaRoUseCase.warnings)
            loaded = true
            view.render()
        }
    }

    override fun submit() {
        if (view?.state == null) return
        addDisposable(
            submitObtaRoUseCase.csv
                .doOnSubscribe { view!!.state!!.submitting = true; view!!.render() }
                .observeOn(AppSchedulers.main())
                .doOnSuccess {
                    if (it.isSuccess) {
                        view!!.state!!.submitted = true
                    } else {
                        view!!.state!!.errorMessage = errorTranslator.translate(it.error)
                    }
                }
                .doAfterTerminate { view!!.state!!.submitting = false; view!!.render() }
                .subscribe()
        )
    }
}
