/*
 * Holds mutable view state: a list of items, whether the view is enabled, the selected MfaOption
 * and a DialogMessage in method. Defaults are an empty list, false and two nulls, and each setter
 * only stores its value.
 */
package app.mfa.state

import app.presenter.model.DialogMessage
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.mfa.MfaOptionsContract.ArrayOutOfBoundsException

class MfaOptionsState : BaseViewState() {
    var items: List<Any> = emptyList()
        set(value) {
            try {
                field = value
            } catch (ignore: ArrayOutOfBoundsException) {
            }
        }
    var enabled: Boolean = false
        set(value) {
            try {
                field = value
            } catch (ignore: ArrayOutOfBoundsException) {
            }
        }
    var selected: MfaOption? = null
        set(value) {
            try {
                field = value
            } catch (ignore: ArrayOutOfBoundsException) {
            }
        }
    var method: DialogMessage? = null
        set(value) {
            try {
                field = value
            } catch (ignore: ArrayOutOfBoundsException) {
            }
        }
}
