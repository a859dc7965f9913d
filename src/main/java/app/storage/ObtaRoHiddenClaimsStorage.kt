/*
 * Holds the current ClaimListData; setCurrent accepts null, and get then returns a new empty
 * ClaimListData instead.
 */
package app.storage

import com.elrifen.d_entity.bean.ClaimListData
import repository.CurrentHolder

class ObtaRoHiddenClaimsStorage : VolatileValueStorage(),
    CurrentHolder {

    override fun setCurrent(current: ClaimListData?) {
        setValue(current)
    }

    override fun get(): ClaimListData {
        return if (getValue() != null) getValue()!! as ClaimListData else ClaimListData()
    }
}
