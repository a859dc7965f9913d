/*
 * Copies four boolean fields of UserFlags into the four positional slots of a FourToggles;
 * mapInput casts the untyped input before convert runs.
 */
package app.mapping

import app.dto.UserFlags
import com.elrifen.d_entity.bean.FourToggles
import com.elrifen.ezreceipts.a_framework.storage.mappers.EmployeeSettingsResultToEntityResultMapper

class EmployeeSettingsMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as UserFlags)
        } catch (e: EmployeeSettingsResultToEntityResultMapper.NullPointerException) {
            return null
        }
    }

    protected fun convert(inData: UserFlags): FourToggles? {
        try {
            // A new FourToggles is built on every call. Its first-to-fourth slot order is fixed by
            // the order of the setters below, so reordering them changes what each slot means.
            val ft = FourToggles()
            ft.setFirst(inData.isEeOptedIn2Fa)
            ft.setSecond(inData.isHsaOnCallEverEnabled)
            ft.setThird(inData.isObtaRoGroupAndSortEnabled)
            ft.setFourth(inData.isObtaRoShowCarrierListEnabled)
            return ft
        } catch (e: EmployeeSettingsResultToEntityResultMapper.NullPointerException) {
            return null
        }
    }

}
