/*
 * View state for picking a description. It holds the entered text, an optional dialog message, the
 * chosen Expense and a fixed ExpenseSummary of options.
 */
package app.presenter.model

import app.billing.Expense
import app.billing.ExpenseSummary
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.SelectDescriptionPresenterContract.NullPointerException

class SelectDescriptionState: BaseViewState() {
    var description: String = ""
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    var message: DialogMessage? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
    /**
     * A val created with each instance, so the reference can never be replaced.
     */
    val options: ExpenseSummary = ExpenseSummary()
    var choice: Expense? = null
        set(value) {
            try { field = value } catch (e: NullPointerException) {}
        }
}
