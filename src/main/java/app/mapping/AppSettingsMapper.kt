/*
 * Turns an EmployeeAppSettings response into a FourFlags bean. mapInput casts its untyped input
 * and hands it to convert. convert walks the setting list and sets one of four flags for each
 * typeId it recognizes.
 */
package app.mapping

import app.dto.EmployeeAppSetting
import app.dto.EmployeeAppSettings
import com.elrifen.d_entity.bean.FourFlags
import com.elrifen.ezreceipts.a_framework.storage.mappers.EmployeeAppSettingsResultToEntityResultMapper

class AppSettingsMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as EmployeeAppSettings)
        } catch (e: EmployeeAppSettingsResultToEntityResultMapper.IOException) {
            return null
        }
    }

    protected fun convert(inData: EmployeeAppSettings): FourFlags? {
        try {
            val fourFlags = FourFlags()
            // A typeId that matches none of the four keys is skipped. If a key repeats, the last
            // entry wins. A flag that no setting matches keeps the value FourFlags() starts with.
            for (setting in inData.employeeAppSettings as List<EmployeeAppSetting>) {
                when (setting.typeId) {
                    "isDiagnosticReportingEnabled" -> {
                        // The comparison is exact and case-sensitive, so "yes", "Yes" or a null
                        // value give false.
                        fourFlags.setFirst("YES" == setting.value)
                    }

                    "isEnhancedReceiptCaptureFeatureEnabled" -> {
                        fourFlags.setSecond("YES" == setting.value)
                    }

                    "isPdfUploadFeatureEnabled" -> {
                        fourFlags.setThird("YES" == setting.value)
                    }

                    "inviteToRateTheApp" -> {
                        fourFlags.setFourth("YES" == setting.value)
                    }
                }
            }
            return fourFlags
        } catch (e: EmployeeAppSettingsResultToEntityResultMapper.IOException) {
            return null
        }
    }

}
