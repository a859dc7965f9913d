/*
 * Rebuilds a full settings bean for a user from a stored entity by matching each setting's key.
 * Known flag keys become booleans and known text keys are copied as they are. A fixed set of logo
 * keys goes into the image list and a fixed set of product label keys goes into the title map; any
 * other key is skipped. It mirrors CfmsSettingsToEntityTranslator, but only the keys listed here
 * survive a round trip.
 */
package app.evsato

import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.ezreceipts.bean.FullCfmsSettings
import com.elrifen.ezreceipts.bean.ImageInfo

/**
 * Translator from a [CfmsSettingsEntity] into a [FullCfmsSettings] bean
 */
object EntityToCfmsSettingsTranslator {
    @JvmStatic
    fun toLegacySettings(entity: CfmsSettingsEntity?, username: String?): FullCfmsSettings? {
        // Both an entity and a username are required, and a missing one gives null.
        if (entity == null || username == null) {
            return null
        }

        val result = FullCfmsSettings()
        result.username = username
        result.cfmsSettingsTag = entity.settingsVersion

        // Settings are applied in list order. When a key occurs twice, the later value wins for
        // fields and titles, while a repeated logo key adds a second ImageInfo.
        entity.settings.forEach {
            when (it.key) {
                "ppt_common_fsa_store_link_on_ezr" -> result.isFsaStoreAllowed = "YES" == it.value
                "ppt_common_hsa_store_link_on_ezr" -> result.isHsaStoreAllowed = "YES" == it.value
                "ppt_ezr_er_allows_push_notification" -> result.isPnAllowed = "YES" == it.value
                "online_access_allowed" -> result.isOnlineAccessAllowed = "YES" == it.value
                "ppt_common_user_agreement" -> result.userAgreementUrl = it.value
                "ppt_common_privacy_policy" -> result.privacyPolicyUrl = it.value
                "ppt_common_fsa_store_link_label" -> result.fsaStoreLinkLabel = it.value
                "ppt_common_hsa_store_link_label" -> result.hsaStoreLinkLabel = it.value
                "ppt_common_ezr_app_change_password_enable" -> result.isChangePasswordAllowed = "YES" == it.value
                "ppt_common_ezr_app_chat" -> result.isChatAllowed = "YES" == it.value
                "ppt_common_ezr_app_cs_phone" -> result.isCsPhoneAllowed = "YES" == it.value
                "ppt_common_customer_service_number" -> result.customerServiceNumber = it.value
                "ppt_common_ezr_app_claims_ai_flow" -> result.isClaimsAiAllowed = "YES" == it.value
                else -> {
                    // Determine if the setting is a logo image or product title
                    if (listOf("ppt_common_employer_logo", "ppt_common_distributor_logo",
                            "ppt_common_vendor_logo_white").contains(it.key)) {

                        // Build the [ImageInfo] for the given user
                        val iminfo = ImageInfo(username, 1, it.key)

                        // The username is set on the image as well as passed to its constructor,
                        // matching how the forward translator fills ImageInfo.
                        iminfo.userName = username
                        iminfo.remoteLocation = it.value
                        result.bgAndLogoImageInfos.apply { add(iminfo) }
                    }

                    // The logo list and this label list share no keys, so a key lands in at most
                    // one of the image list or the title map.
                    if (listOf("ppt_common_hc_product_label", "ppt_common_dc_product_label", "ppt_common_com_product_label",
                            "ppt_common_hc_card_label", "ppt_common_well_product_label").contains(it.key)) {
                        result.productTitles[it.key] = it.value
                    }
                }
            }
        }

        return result
    }
}
