package app.statements.state

import app.presenter.BaseView

/**
 * The commuter detail screen as its presenter (AccountStatementCommuterDetailPresenterImpl) sees
 * it.
 */
interface CommuterDetailView : BaseView {

    override val viewState: StatementSearchState?

    val searchState: StatementSearchState?
        get() = viewState
}
