/*
 * Converts a ClientConfigurationResult from the API into a ClientConfiguration2 entity. mapInput
 * casts its input and hands it to toClientConfiguration, which copies each appConfig field into
 * the constructor. Along the way it turns "YES" flag strings into booleans, replaces some null
 * URLs with empty strings, and converts the key list and link list through the two private
 * helpers.
 */
package app.mapping

import app.dto.ClientConfigurationResult
import app.dto.KeyValuePair
import app.dto.Link
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.d_entity.bean.KeyValue
import com.elrifen.d_entity.bean.LinkEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.ClientConfigurationsResultToEntityResultMapper

class ClientConfigurationMapper : BaseResultMapper() {
    /**
     * A null list gives an empty result; otherwise each pair becomes a KeyValue, in the same
     * order.
     */
    private  fun toKeyValues(apiKeys: List<KeyValuePair>?): List<KeyValue> {
        val theApiKeys: ArrayList<KeyValue> = ArrayList<KeyValue>()

        apiKeys?.forEach {
            theApiKeys.add(KeyValue(it.key, it.value))
        }

        return theApiKeys;
    }

    /**
     * Unlike toKeyValues, this expects a non-null list. Each Link becomes a LinkEntity from its
     * resourceName and href, in order.
     */
    private fun toSelectOptions(selectOptions: List<Link>) : List<LinkEntity> {
        val theSelectOptions: ArrayList<LinkEntity> = ArrayList<LinkEntity>()

        selectOptions.forEach {
            theSelectOptions.add(LinkEntity(it.resourceName, it.href))
        }

        return theSelectOptions
    }

    /**
     * Only ClientConfigurationsResultToEntityResultMapper.Exception is turned into a null result;
     * any other exception, including a failed cast, reaches the caller.
     */
    override fun mapInput(i: Any?): Any? = try { toClientConfiguration(i as ClientConfigurationResult) }
                                           catch(e: ClientConfigurationsResultToEntityResultMapper.Exception) { null }

    //Now parse the result and create our ClientConfiguration object
    protected  fun toClientConfiguration(i: ClientConfigurationResult): ClientConfiguration2 {
        val ac = i.appConfig

        // Arguments are positional, so their order must match the constructor. Flags compare with
        // "YES" ignoring case: "yes" gives true, while "Y" or "NO" gives false.
        // enhancedReceiptCaptureFeatureEnabled is passed through as it is.
        val clientConfiguration = ClientConfiguration2(
                ac.forcedUpgradeUrl,
                ac.lastAppMessageUpdateDate,
                ac.wwMobileSiteSsoUrl,
                ac.wwEeSiteSsoUrl,
                ac.clientSessionTimeOut,
                ac.selectToContinueTimeOut,
                ac.absoluteSessionTimeOut,
                ac.ssoToEmployeeSiteAllowed.equals("YES", ignoreCase = true),
                ac.fsaStoreUrl,
                ac.forgotPasswordUrl ?: "",
                ac.userRegistrationUrl ?: "",
                ac.claimsAndActivityFilterOptionFeatureAvailable.equals("YES", ignoreCase = true),
                ac.accountStatementFeatureAvailable.equals("YES", ignoreCase = true),
                ac.profileAndPreferencesFeatureAvailable.equals("YES", ignoreCase = true),
                ac.emailPreferencesFeatureAvailable.equals("YES", ignoreCase = true),
                ac.textPreferencesFeatureAvailable.equals("YES", ignoreCase = true),
                ac.goToWebSiteFeatureAvailable.equals("YES", ignoreCase = true),
                ac.helpMenuFeatureAvailable.equals("YES", ignoreCase = true),
                ac.allowAddingImagesToDependentProfiles.equals("YES", ignoreCase = true),
                ac.showNeedReceiptsButton.equals("YES", ignoreCase = true),
                ac.enhancedReceiptCaptureFeatureEnabled,
                ac.appDiagnosticsReportingEnabled.equals("YES", ignoreCase = true),
                ac.hsaStoreUrl,
                toKeyValues(ac.apiKeys),
                toSelectOptions(ac.links),
                ac.healthEquityAppStoreUrl,
                ac.fedsOpenSeasonUrl ?: "",
                ac.fedsEnrollmentBelatedUrl ?: "",
                ac.fedsEnrollmentQleUrl ?: ""
        )
        // supportUrl is not a constructor argument, so it is set after construction, with null
        // becoming an empty string.
        clientConfiguration.supportUrl = ac.supportUrl ?: ""

        return clientConfiguration
    }
}
