package app.mapping

import app.dto.CfmsSettingsResponse
import com.elrifen.d_entity.bean.CfmsSetting
import com.elrifen.d_entity.bean.CfmsSettingsEntity

/**
 * Turns the CFMS settings answer into a CfmsSettingsEntity: the settings tag becomes the version
 * and each key/value pair one setting, in order. A 304 answer carries no data and stays null.
 */
class ResponseMapper : BaseResultMapper() {
    override fun mapInput(input: Any?): Any? {
        val response = input as CfmsSettingsResponse? ?: return null
        return CfmsSettingsEntity().apply {
            settingsVersion = response.cfmsSettings.cfmsSettingsTag
            settings = response.cfmsSettings.cfmsSetting.map { CfmsSetting(it.key, it.value) }
        }
    }
}
