/*
 * Holds view state flags and a list of unverified card transactions, starting visible, unchecked,
 * collapsed, disabled and empty.
 */
package app.obtaro.claims

import app.presenter.BaseViewState

class SelectionState : BaseViewState() {

    var isVisible: Boolean = true
    var isChecked: Boolean = false
    var items: List<UnverifiedCardTransaction> = emptyList()
    var isExpanded: Boolean = false
    var isEnabled: Boolean = false
    var isHidden: Boolean = false
}
