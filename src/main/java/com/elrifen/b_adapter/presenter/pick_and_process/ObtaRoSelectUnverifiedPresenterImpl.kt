package com.elrifen.b_adapter.presenter.pick_and_process

import app.obtaro.claims.ObtaRoSelectUnverifiedPresenter
import app.obtaro.claims.ObtaRoSelectUnverifiedView
import app.presenter.BasePresenter
import state.PayrollSummary
import unverifiedtransactionsusecase.ObtaRoUnverifiedTransactionsUseCase
import javax.inject.Inject

/**
 * Lists the member's unverified card transactions and turns the screen's clicks into the flags its
 * state carries: a card click leads to the select screen (isHidden), continue keeps the checked
 * transactions on the pick-and-process claim and leads to the summary screen. The screen
 * navigates on isEnabled.
 */
class ObtaRoSelectUnverifiedPresenterImpl @Inject constructor() : BasePresenter<ObtaRoSelectUnverifiedView>(),
    ObtaRoSelectUnverifiedPresenter {

    @Inject
    lateinit var obtaRoUnverifiedTransactionsUseCase: ObtaRoUnverifiedTransactionsUseCase

    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    override fun attach(view: ObtaRoSelectUnverifiedView) {
        attachView(view)
        view.viewState?.let { state ->
            state.items = CardTransactionMappers.toViewItems(obtaRoUnverifiedTransactionsUseCase.listUnverifiedTransactions() ?: emptyList())
            state.isExpanded = true
            view.onConnectionRestored()
        }
    }

    override fun onCardSelected() {
        getView()?.let { view ->
            view.viewState?.let { state ->
                state.isHidden = true
                state.isEnabled = true
                view.onConnectionRestored()
            }
        }
    }

    override fun onContinueClicked() {
        getView()?.let { view ->
            view.viewState?.let { state ->
                val checked = state.items.filter { it.isSelected }.map { it.id }
                submitObtaRoUseCase.setRows(
                    obtaRoUnverifiedTransactionsUseCase.listUnverifiedTransactions()?.filter { it.id in checked }.orEmpty()
                )
                state.isEnabled = true
                view.onConnectionRestored()
            }
        }
    }

    override fun detach() {
        onDestroy()
    }
}
