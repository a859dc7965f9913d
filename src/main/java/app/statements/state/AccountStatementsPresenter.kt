package app.statements.state

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AccountStatementsPresenterImpl).
 */
interface AccountStatementsPresenter : UiPresenter {
    fun bindView(view: Any)

    fun detachView()

    fun toggleFilter()

    fun onStatementSelected()
}
