/*
 * Holds the selected rollover claim list; when none is set, get returns a new empty ClaimListData
 * without storing it.
 */
package app.storage

import com.elrifen.d_entity.bean.ClaimListData
import repository.SelectionHolder

class RolloverPlanClaimsStorage : VolatileValueStorage(), SelectionHolder {
    override fun get(): ClaimListData {
        return if (value != null) {
            value!! as ClaimListData
        } else {
            ClaimListData()
        }
    }

    override fun setSelected(dataForm: ClaimListData?) {
        value = dataForm
    }
}
