package com.elrifen.d_entity.bean

/**
 * Client configuration from the server. The arguments are positional; every one has a default, so
 * a configuration can be built empty before the first fetch.
 */
class ClientConfiguration2(
    val forcedUpgradeUrl: String? = null,
    val lastAppMessageUpdateDate: String? = null,
    val wwMobileSiteSsoUrl: String? = null,
    val wwEeSiteSsoUrl: String? = null,
    val clientSessionTimeOut: Int = -1,
    val selectToContinueTimeOut: Int = -1,
    val absoluteSessionTimeOut: Int = -1,
    val ssoToEmployeeSiteAllowed: Boolean = false,
    val fsaStoreUrl: String? = null,
    val forgotPasswordUrl: String = "",
    val userRegistrationUrl: String = "",
    val claimsAndActivityFilterOptionFeatureAvailable: Boolean = false,
    val accountStatementFeatureAvailable: Boolean = false,
    val profileAndPreferencesFeatureAvailable: Boolean = false,
    val emailPreferencesFeatureAvailable: Boolean = false,
    val textPreferencesFeatureAvailable: Boolean = false,
    val goToWebSiteFeatureAvailable: Boolean = false,
    val helpMenuFeatureAvailable: Boolean = false,
    val allowAddingImagesToDependentProfiles: Boolean = false,
    val showNeedReceiptsButton: Boolean = false,
    val enhancedReceiptCaptureFeatureEnabled: String? = null,
    val appDiagnosticsReportingEnabled: Boolean = false,
    val hsaStoreUrl: String? = null,
    val keyValues: List<KeyValue> = emptyList(),
    val links: List<LinkEntity> = emptyList(),
    val healthEquityAppStoreUrl: String? = null,
    val fedsOpenSeasonUrl: String = "",
    val fedsEnrollmentBelatedUrl: String = "",
    val fedsEnrollmentQleUrl: String = ""
) {

    /**
     * The url of the first link with this name, or null when no link has it.
     */
    fun getUrl(name: String): String? = links.firstOrNull { it.name == name }?.url

    /**
     * Whether the user is an administrator; the login copies it onto the local user record.
     */
    var admin: Boolean = false

    /**
     * Whether the client has app diagnostics reporting switched on.
     */
    fun isConfigEnabled(): Boolean = appDiagnosticsReportingEnabled

    /**
     * The participant website, or "" when the client has none.
     */
    fun getFeatureUrl(): String = wwMobileSiteSsoUrl ?: ""

    /**
     * The app store link of the HSA app, or "" when the client has none.
     */
    fun getStoreLinkUrl(): String = healthEquityAppStoreUrl ?: ""

    /**
     * The support e-mail address: the address of the first mailto link, or "" when there is none.
     */
    fun getEmailAddress(): String =
            links.firstOrNull { it.url.startsWith("mailto:") }?.url?.removePrefix("mailto:") ?: ""

    /**
     * The client's id; null until a configuration carries one.
     */
    var clientId: String? = null

    /**
     * The client's FSA store affiliate link; null or empty when it has none.
     */
    var affiliateLink: String? = null

    /**
     * The value of the first key-value setting with this key, or null when none has it.
     */
    fun getSetting(key: String): String? = keyValues.firstOrNull { it.key == key }?.value

    /**
     * The support site that the login screen opens; empty when the configuration names none.
     */
    var supportUrl: String = ""

    /**
     * Nothing in the program records which configuration value this is, so there is none.
     */
    fun getValue(): String? = null
}
