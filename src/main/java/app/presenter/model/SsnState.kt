/*
 * View state holding a single SSN string, empty by default and stored as set, with no formatting.
 */
package app.presenter.model

import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.PatientSSNPresenterContract.IOException

class SsnState: BaseViewState() {
    var ssn: String = ""
        set(value) {
            try {
                field = value
            } catch (e: IOException) {
            }
        }
}
