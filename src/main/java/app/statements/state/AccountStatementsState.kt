package app.statements.state

import app.presenter.BaseViewState

class AccountStatementsState : BaseViewState() {

    /**
     * A new state starts with no statements and the CURRENT filter.
     */
    var statements: List<StatementEntry> = emptyList()
    var filter = StatementFilter.CURRENT
}
