/*
 * Builds a legacy ClientConfiguration from a ClientConfiguration2 entity in one static call. It
 * walks the entity's links and, for each recognised link name, looks the URL up again by that name
 * and hands it to the matching legacy setter. Claim-submission and push-notification URLs share
 * setters keyed by ClaimSubmissionUrlType or PnUrl. The app-store URL is copied separately at the
 * end.
 */
package app.storage

import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.ezreceipts.bean.xml.clientconfig.ClientConfiguration
import com.elrifen.ezreceipts.comm.ClaimSubmissionUrlType
import com.elrifen.ezreceipts.comm.PnUrl
import com.elrifen.framework.comm.ApiKey

class ClientConfigTranslator {
    companion object {
        /**
         * Thin wrapper over getUrl by name; whatever getUrl returns, including null, is passed on
         * to the setter unchanged.
         */
        private fun readUrl(entity: ClientConfiguration2, name: String): String? =
                entity.getUrl(name)

        @JvmStatic
        fun toLegacy(entity: ClientConfiguration2): ClientConfiguration {
            // apply makes the new configuration the receiver, so the unqualified setters below act
            // on it and the block returns it.
            return ClientConfiguration().apply {
                // Each branch reads the URL through the name literal rather than from the link
                // itself, so only the link's name matters here. With no else branch an
                // unrecognised name has no effect, and a name listed twice repeats the same setter
                // call.
                entity.links.forEach { link ->
                    when (link.name) {
                        "countriesURL" -> setCountriesURL(readUrl(entity, "countriesURL"))
                        "getEmployeeImage" -> setGetEmployeeImageTemplateUrl(readUrl(entity, "getEmployeeImage"))
                        "deleteEmployeeImage" -> setDeleteEmployeeImageTemplateUrl(entity.getUrl("deleteEmployeeImage"))
                        "uploadEmployeeImage" -> setUploadEmployeeImageUrl(readUrl(entity, "uploadEmployeeImage"))
                        "updateEmployeeImage" -> setUpdateEmployeeImageTemplateUrl(readUrl(entity, "updateEmployeeImage"))
                        "claimsAndActivityTransactionsURL" -> setClaimsAndActivityTransactionsUrl(readUrl(entity, "claimsAndActivityTransactionsURL"))
                        "getSpendingAccountExpensesURL" -> setSpendingAccountExpensesURL(readUrl(entity, "getSpendingAccountExpensesURL"))
                        "getClaimDetailsURL" -> setGetClaimDetailsUrl(readUrl(entity, "getClaimDetailsURL"))
                        "submitHealthcareCardReceiptClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.HCCR, readUrl(entity, "submitHealthcareCardReceiptClaimURL"))
                        "submitCommuterParkingPmbClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.COMM_PARKING, readUrl(entity, "submitCommuterParkingPmbClaimURL"))
                        "submitCommuterTransitPmbClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.COMM_TRANSIT, readUrl(entity, "submitCommuterTransitPmbClaimURL"))
                        "submitDependentCarePmbClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.DC_PMB, readUrl(entity, "submitDependentCarePmbClaimURL"))
                        "submitHealthCarePmbAIClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.HC_AI_PMB, readUrl(entity, "submitHealthCarePmbAIClaimURL"))
                        "submitHealthCarePmbClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.HC_PMB, readUrl(entity, "submitHealthCarePmbClaimURL"))
                        "submitWellnessPmbClaimURL" -> setClaimSubmissionUrl(ClaimSubmissionUrlType.WELL_PMB, readUrl(entity, "submitWellnessPmbClaimURL"))
                        "commuterProgramDetailsPageSsoURL" -> setCommuterProgramDetailsSsoUrl(readUrl(entity, "commuterProgramDetailsPageSsoURL"))
                        "onlineCliamsObtaRoAboutPageSsoURL" -> setOnlineClaimsPnpSsoUrl(readUrl(entity, "onlineCliamsObtaRoAboutPageSsoURL"))
                        "initializeSsoTokenURL" -> setInitSsoTokenUrl(readUrl(entity, "initializeSsoTokenURL"))
                        "getAccountStatementsURL" -> setGetAccountStatementsUrl(readUrl(entity, "getAccountStatementsURL"))
                        "registerPushNotificationTokenURL" -> setPnUrl(PnUrl.REGISTER_TOKEN, readUrl(entity, "registerPushNotificationTokenURL"))
                        "unregisterPushNotificationTokenURL" -> setPnUrl(PnUrl.UNREGISTER_TOKEN, readUrl(entity, "unregisterPushNotificationTokenURL"))
                        "getPushNotificationMessagesURL" -> setPnUrl(PnUrl.GET_MESSAGES, readUrl(entity, "getPushNotificationMessagesURL"))
                        "getPushNotificationSettingsURL" -> setPnUrl(PnUrl.GET_SETTINGS, readUrl(entity, "getPushNotificationSettingsURL"))
                        "updatePushNotificationMessagesURL" -> setPnUrl(PnUrl.UPDATE_MESSAGES, readUrl(entity, "updatePushNotificationMessagesURL"))
                        "updatePushNotificationSettingsURL" -> setPnUrl(PnUrl.UPDATE_SETTINGS, readUrl(entity, "updatePushNotificationSettingsURL"))
                    }
                }
                // The mapped API keys are not stored on the configuration.
                entity.keyValues.map {
                    ApiKey(
                            it.key,
                            it.value)
                }
                // Copied directly rather than through links, so it is set even when links is
                // empty.
                healthEquityAppStoreUrl = entity.healthEquityAppStoreUrl
            }
        }
    }
}
