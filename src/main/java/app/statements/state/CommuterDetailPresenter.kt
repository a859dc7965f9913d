package app.statements.state

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AccountStatementCommuterDetailPresenterImpl).
 */
interface CommuterDetailPresenter : UiPresenter {
    fun bindView(view: Any)

    fun detachView()
}
