package app.statements.state

import app.presenter.BaseViewState

class AccountStatementsState : BaseViewState() {

    /**
     * A new state starts with no statements and the CURRENT filter.
     */
    var statements: List<AccountStatementInfo> = emptyList()
    var filter = StatementFilter.CURRENT

    /**
     * Set on a state restored from saved arguments.
     */
    var forceAnnounce = false
}
