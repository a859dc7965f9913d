package model

import app.presenter.BaseView
import app.presenter.model.BaseReceiptsState

/**
 * A screen that lists a claim's receipts from its state.
 */
interface BaseReceiptsView : BaseView {
    val state: BaseReceiptsState?

    fun refreshList()
}
