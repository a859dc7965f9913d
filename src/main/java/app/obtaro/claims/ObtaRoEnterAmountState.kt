/*
 * Mutable view state holding picker items, the chosen items, a search query, a claim type, a
 * label, entered and total amounts, and visible, loading, enabled, valid and submitted flags. All
 * fields start as null, empty, zero or false.
 */
package app.obtaro.claims

import app.presenter.model.DialogMessage
import app.presenter.BaseViewState
import com.elrifen.d_entity.bean.ClaimType3

class ObtaRoEnterAmountState : BaseViewState() {

    var visible: Boolean = false
    var items: List<Any>? = null
    var selectedItems: MutableList<Any?> = mutableListOf()
    var pickerState: DialogMessage? = null
    var query: String = ""
    var claimType: ClaimType3? = null
    var label: String = ""
    var amount: Double = 0.0
    var totalAmount: Double = 0.0
    var loading: Boolean = false
    var enabled: Boolean = false
    var valid: Boolean = false
    var submitted: Boolean = false
}
