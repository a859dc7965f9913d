package app.statements.state

import app.presenter.BaseView

/**
 * The account statements screen as its presenter (AccountStatementsPresenterImpl) sees it.
 */
interface AccountStatementsView : BaseView {

    override val viewState: AccountStatementsState?

    val state: AccountStatementsState?
        get() = viewState

    fun renderItems()

    fun updateStatementLabels()

    /**
     * Shows the state as it stands: the rows and the filter labels.
     */
    fun refresh() {
        renderItems()
        updateStatementLabels()
    }

    /**
     * The screen shows no loading indicator of its own.
     */
    fun hideLoading() {
    }
}
