/*
 * Gives an account statements view a fixed list of statements and switches its filter. attachView
 * and bindView cast the view and call showStatements, which registers the view with the base
 * presenter, sets the list, hides loading and refreshes.
 */
package com.elrifen.b_adapter.presenter.account_statements

import app.presenter.BasePresenter
import app.presenter.BaseView
import app.statements.state.AccountStatementInfo
import app.statements.state.AccountStatementsPresenter
import app.statements.state.AccountStatementsView
import app.statements.state.BenefitType
import app.statements.state.StatementFilter
import javax.inject.Inject

class AccountStatementsPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), AccountStatementsPresenter {
    override fun attachView(view: BaseView) {
        showStatements(view as AccountStatementsView)
    }

    override fun bindView(view: Any) {
        showStatements(view as AccountStatementsView)
    }

    override fun detachView() {}

    override fun onStatementSelected() {}

    override fun toggleFilter() {
        // Only CURRENT turns into ALL; any other value, null included, turns into CURRENT; if no
        // view is held, nothing changes.
        val view = view as AccountStatementsView?
        view?.state?.filter =
            if (view?.state?.filter == StatementFilter.CURRENT) StatementFilter.ALL else StatementFilter.CURRENT
        view?.refresh()
    }

    fun showStatements(view: AccountStatementsView) {
        // Must run before toggleFilter, which reads the view held by the base presenter.
        super.attachView(view)
        // Category headers carry BENEFIT_CATEGORY; the other entries use the default type.
        view.state?.statements = listOf(
            AccountStatementInfo(
                "BenefitCategory", type = BenefitType.BENEFIT_CATEGORY
            ),
            AccountStatementInfo("Benefit One"),
            AccountStatementInfo(
                "BenefitCategory TWO", type = BenefitType.BENEFIT_CATEGORY
            ),
            AccountStatementInfo("Benefit two", "CURRENT"),
            AccountStatementInfo(
                "Benefit three", "PAST"
            ),
        )

        view.hideLoading()
        view.refresh()
    }
}
