/*
 * Flattens a settings bean into an entity that holds a version tag and a list of key/value setting
 * pairs. EntityToCfmsSettingsTranslator reads the same keys back. Product titles and image entries
 * keep their own keys, while the fixed flags and text fields go under constant keys. Booleans are
 * written as the strings "YES" or "NO".
 */
package app.evsato

import com.elrifen.d_entity.bean.CfmsSetting
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.ezreceipts.bean.ImageInfo
import com.elrifen.ezreceipts.bean.StorageCfmsSettings

/**
 * Translator from [StorageCfmsSettings] bean into a [CfmsSettingsEntity]
 */
object CfmsSettingsToEntityTranslator {
    @JvmStatic
    fun toEntity(settings: StorageCfmsSettings?, key: String?): CfmsSettingsEntity? {
        // A null bean gives a null entity, but a null key does not stop the translation.
        if (settings == null) {
            return null
        }

        val result = CfmsSettingsEntity()
        result.settingsVersion = settings.cfmsSettingsTag

        result.settings = ArrayList<CfmsSetting>().apply {
            // Fill-in product titles, backgrounds and logos
            settings.productTitles.forEach { add(CfmsSetting(it.key, it.value)) }

            // Each image entry is wrapped in an ImageInfo built for the given key, so the stored
            // pair takes the ImageInfo's key and the entry's remote location.
            settings.bgAndLogoImageInfos.forEach {
                val imgInfo = ImageInfo(key, 1, it.key).also { img ->
                    img.userName = key
                    img.remoteLocation = it.remoteLocation
                }
                add(CfmsSetting(imgInfo.key, imgInfo.remoteLocation))
            }

            // Each boolean is stored as "YES" or "NO", and the reverse translator treats any value
            // other than exactly "YES" as false.
            add(CfmsSetting("ppt_common_fsa_store_link_on_ezr", if (settings.isFsaStoreAllowed) "YES" else "NO"))
            add(CfmsSetting("ppt_common_hsa_store_link_on_ezr", if (settings.isHsaStoreAllowed) "YES" else "NO"))
            add(CfmsSetting("ppt_ezr_er_allows_push_notification", if (settings.isPnAllowed) "YES" else "NO"))
            add(CfmsSetting("online_access_allowed", if (settings.isOnlineAccessAllowed) "YES" else "NO"))
            // Text values are copied unchanged, so a null URL, label or number becomes a setting
            // with a null value.
            add(CfmsSetting("ppt_common_user_agreement", settings.userAgreementUrl))
            add(CfmsSetting("ppt_common_privacy_policy", settings.privacyPolicyUrl))
            add(CfmsSetting("ppt_common_fsa_store_link_label", settings.fsaStoreLinkLabel))
            add(CfmsSetting("ppt_common_hsa_store_link_label", settings.hsaStoreLinkLabel))
            add(CfmsSetting("ppt_common_ezr_app_change_password_enable", if (settings.isChangePasswordAllowed) "YES" else "NO"))
            add(CfmsSetting("ppt_common_ezr_app_chat", if (settings.isChatAllowed) "YES" else "NO"))
            add(CfmsSetting("ppt_common_ezr_app_cs_phone", if (settings.isCsPhoneAllowed) "YES" else "NO"))
            add(CfmsSetting("ppt_common_customer_service_number", settings.customerServiceNumber))
            add(CfmsSetting("ppt_common_ezr_app_claims_ai_flow", if (settings.isClaimsAiAllowed) "YES" else "NO"))
        }

        return result
    }
}
