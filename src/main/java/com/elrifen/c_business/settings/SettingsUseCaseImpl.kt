/*
 * Answers settings questions by combining per-user setting values from cfmsSettingsRepository,
 * client configuration URLs and flags, feature flags, the user profile and login settings, and
 * wraps several repository calls as RxJava Singles. Each remote-style call looks up a URL in
 * client configuration by key, hands it to a repository, and casts the untyped return to Single
 * and each item to Result. Some calls attach doOnSuccess side effects that persist the diagnostics
 * choice locally through storeDiagnosticsSetting. Per-user lookups are keyed by either the login
 * user name or the profile username. The only mutable state is the cached notificationsEnabled
 * flag. All dependencies are field-injected lateinit properties, so injection must finish before
 * any method runs, or an UninitializedPropertyAccessException is thrown.
 */
package com.elrifen.c_business.settings

import com.elrifen.d_entity.bean.NotificationSettingEntity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import auth.PkceHelper
import provider.FeaturesAvailableProvider
import provider.ResourceProvider
import threading.ThreadingProvider
import result.Result
import com.elrifen.d_entity.bean.FourFlags
import server.ArrayQuery
import server.EntityFinder
import server.Holder10
import server.Holder3
import server.Holder6
import server.Holder7
import server.Linker
import server.LoginSettingsStore
import server.Repository
import server.ReportRunner
import server.Session2
import server.Settings2
import server.TextHolder
import javax.inject.Inject
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import server.Session3
import com.elrifen.ezreceipts.EzReceiptsApp
import twofa.TwoFaUseCase
import java.util.Locale
import java.util.TimeZone
import io.reactivex.rxjava3.core.Single
import settingsusecase.SettingsUseCase

class SettingsUseCaseImpl : SettingsUseCase {

    companion object

    @Inject
    lateinit var currentSessionRepository: Holder7

    @Inject
    lateinit var appRepository: TextHolder

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var fileRepository: ReportRunner

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    @Inject
    lateinit var userLocalDataRepository: Repository

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var employeeSettingsRepository : Holder10

    @Inject
    lateinit var notificationSettingsRepository: Session2

    @Inject
    lateinit var employeeAppSettingsRepository : Settings2

    @Inject
    lateinit var fedsEnrollmentRepository : EntityFinder

    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    @Inject
    lateinit var cfmsSettingsRepository: Linker

    @Inject
    lateinit var ssoInitRepository: ArrayQuery

    @Inject
    lateinit var threadingProvider: ThreadingProvider

    /**
     * The !! makes a configured fsaStoreUrl a precondition: a null value throws
     * NullPointerException instead of returning an empty string.
     */
    override fun getSupportUrl(): String {
        return clientConfigurationRepository.get().fsaStoreUrl!!
    }

    override fun clearNotificationSettings() {
        notificationSettingsRepository.closeSession()
    }

    override fun isPrimaryFeatureAvailable(): Boolean {
        return featuresAvailableProvider.isPrimaryFeatureAvailable()
    }

    override fun updatePushNotificationSettings(notifications : List<NotificationSettingEntity>): Single<Result<*>> {
        // If the repository returns something other than a Single, the outer cast throws at once.
        // A wrong item type only fails inside the stream, when map runs.
        return (notificationSettingsRepository.openWithList(clientConfigurationRepository.get().getUrl("updatePushNotificationSettingsURL"), notifications) as Single<*>).map { it as Result<*> }
    }

    override fun updateAppEmployeeSettings(enable : Boolean): Single<Result<Any>> {
        val baseUrl = clientConfigurationRepository.get().getUrl("setDiagnosticsReportingSettingURL")
        // doOnSuccess fires only on a success emission, and the inner isSuccess check limits the
        // side effects to successful Results. An error emission or a failed Result leaves the
        // local record and appRepository untouched. On success, the diagnostics flag is stored
        // first, then appRepository gets the login user name.
        return (employeeAppSettingsRepository.setOption(baseUrl , enable) as Single<*>).map { it as Result<Any> }
                .doOnSuccess(Consumer { if (it.isSuccess()) {
                    storeDiagnosticsSetting(enable)
                    appRepository.setText(loginRepository.getUserName())
                }  })

    }

    override fun isOnlineAccessAllowed(): Boolean {
        var result = false
        // A null settings lookup skips the let block, so the method returns false. The comparison
        // ignores case: "yes" gives true and "Y" gives false.
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        settings?.let {
            if (it.getSettingValue("online_access_allowed").equals("YES", true)) {
                result = true
            }
        }
        return result
    }

    override fun isChatEnabled(): Boolean {
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        val yesValue = "YES"
        // Kotlin's nullable String.equals makes a missing settings object or value return false.
        // This comparison is case-sensitive, so "yes" gives false here.
        return settings?.getSettingValue("ppt_common_ezr_app_chat")
                .equals(yesValue)
    }

    override fun markSessionActive(): Unit {
        currentSessionRepository.get().isLoggedIn = true
    }

    override fun isHsaStoreLinkEnabled(): Boolean {
        // Returns false whenever the feature flag is off, without reading settings. Because of
        // short-circuit evaluation, getBaseUrl, which requires a non-null hsaStoreUrl, is only
        // called when the setting equals "YES" ignoring case.
        if (featuresAvailableProvider.isHsaStoreLinkAvailable()) {
            val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)

            val state = settings?.getSettingValue("ppt_common_hsa_store_link_on_ezr")

            return state.equals("YES", true) && getBaseUrl().isNotEmpty()
        }
        return false
    }

    override fun isUserAgreementAccepted(): Boolean {
        var result = false
        if (featuresAvailableProvider.isUserAgreementAvailable()) {
            val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
            // True only when the agreement text exists and is non-empty and the profile is active.
            // A null settings lookup gives false.
            result = settings?.getSettingValue("ppt_common_user_agreement")?.isNotEmpty() == true &&
                    userProfileRepository.get().active
        }

        return result
    }

    override fun isClientConfigEnabled(): Boolean {
        return clientConfigurationRepository.get().isConfigEnabled()
    }

    override fun isExtraFeatureAvailable(): Boolean {
        return featuresAvailableProvider.isExtraFeatureAvailable()
    }

    override fun isSecondaryFeatureAvailable(): Boolean {
        return featuresAvailableProvider.isSecondaryFeatureAvailable()
    }

    override fun isOptionalFeatureAvailable(): Boolean {
        return featuresAvailableProvider.isOptionalFeatureAvailable()
    }

    override fun isFeatureEnabledWithUrl(): Boolean {
        // This check, isHsaStoreLinkOn and isEmailEnabled all need the support-links flag plus a
        // non-empty configured value.
        return featuresAvailableProvider.isSupportLinksAvailable() && clientConfigurationRepository.get().getFeatureUrl().isNotEmpty()
    }

    override fun isHsaStoreLinkOn(): Boolean {

        return featuresAvailableProvider.isSupportLinksAvailable() && clientConfigurationRepository.get().getStoreLinkUrl().isNotEmpty()
    }

    override fun startFedsEnrollment(enrollmentType: String): Single<Result<*>> {
        return (fedsEnrollmentRepository.findByName(enrollmentType) as Single<*>).map { it as Result<*> }
    }

    override fun getHsaStoreLinkLabel(): String {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        // Falls back to an empty string when either the settings object or the label value is
        // missing.
        return settings?.getSettingValue("ppt_common_hsa_store_link_label") ?: ""
    }

    override fun fetchEmployeeSettings(): Single<Result<*>> {
        return (employeeSettingsRepository.findHolder10(clientConfigurationRepository.get().getUrl("getEmployeeSettingsUrl")) as Single<*>).map { it as Result<*> }
    }

    override fun isFsaStoreLinkEnabled(): Boolean {
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        // Requires the feature flag and a settings object for the login user. After that, the flag
        // must equal "YES" ignoring case and fsaStoreUrl must be non-empty. A null fsaStoreUrl
        // yields false here, while getSupportUrl throws for the same value.
        return if (featuresAvailableProvider.isFsaStoreLinkAvailable() && settings != null) {
            val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())

            val state = settings?.getSettingValue("ppt_common_fsa_store_link_on_ezr")

            "YES".equals(state, true) && clientConfigurationRepository.get().fsaStoreUrl?.isNotEmpty() == true
        } else false
    }

    override fun isChatAndPhoneEnabled(): Boolean {
        var result = false
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        settings?.let {
            // These three methods read the same two keys, each compared to "YES" or "NO" ignoring
            // case: YES/YES matches here, NO/YES matches isChatDisabledPhoneEnabled, and YES/NO
            // matches isChatOnPhoneOff. Any other value, such as an empty string, matches none of
            // them.
            if (it.getSettingValue("ppt_common_ezr_app_chat").equals("YES", ignoreCase = true) &&
                    it.getSettingValue("ppt_common_ezr_app_cs_phone").equals("YES", ignoreCase = true))
                result = true
        }

        return result
    }

    override fun isChatDisabledPhoneEnabled(): Boolean {
        var result = false
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        settings?.let {
            if (it.getSettingValue("ppt_common_ezr_app_chat").equals("NO", ignoreCase = true) &&
                    it.getSettingValue("ppt_common_ezr_app_cs_phone").equals("YES", ignoreCase = true))
                result = true
        }

        return result
    }

    override fun isChatOnPhoneOff(): Boolean {
        var result = false
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        settings?.let {
            if (it.getSettingValue("ppt_common_ezr_app_chat").equals("YES", ignoreCase = true) &&
                    it.getSettingValue("ppt_common_ezr_app_cs_phone").equals("NO", ignoreCase = true))
                result = true
        }

        return result
    }


    override fun getAppEmployeeSettings(): Single<Result<FourFlags>> {

        // On a successful Result, the first flag of the returned FourFlags is stored as the local
        // diagnostics choice. Unlike updateAppEmployeeSettings, this path does not touch
        // appRepository.
        return  (employeeAppSettingsRepository.findOption(null, clientConfigurationRepository.get().getUrl("getEmployeeAppSettingsUrl")) as Single<*>).map { it as Result<FourFlags> }.doOnSuccess(Consumer { if (it.isSuccess()) {
            storeDiagnosticsSetting(it.getData().isFirst())
        }  })
    }

    override fun getCustomerServiceNumber(): String? {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        // Requires a settings object for the profile username; a null lookup throws
        // NullPointerException. The same holds for getUserAgreement and getPrivacyPolicyText.
        return settings!!.getSettingValue("ppt_common_customer_service_number")
    }

    override fun getUserAgreement(): String? {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        return settings!!.getSettingValue("ppt_common_user_agreement")
    }

    override fun getPrivacyPolicyText(): String? {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        return settings!!.getSettingValue("ppt_common_privacy_policy")
    }

    override fun hasPrivacyPolicy(): Boolean {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        // The early return fires only for a non-empty policy value. A missing settings object, a
        // null value and an empty string all give false.
        settings?.getSettingValue("ppt_common_privacy_policy")?.let { if(it.isNotEmpty()) {
            return true
            } }
        return false
    }

    override fun hasNotificationSettings(): Boolean {
        return notificationSettingsRepository.isOpen()
    }

    override fun getPushNotificationSettings(): Single<Result<Any>> {
        return (notificationSettingsRepository.openSessionWith(null, clientConfigurationRepository.get().getUrl("getPushNotificationSettingsURL")) as Single<*>).map { it as Result<Any> }
    }

    override fun isEmailEnabled(): Boolean {
        return featuresAvailableProvider.isSupportLinksAvailable() && clientConfigurationRepository.get().getEmailAddress().isNotEmpty()
    }

    override fun supportEmail(): String? {
        return clientConfigurationRepository.get().getEmailAddress()
    }

    override fun updateEmployeeSettings(enable: Boolean): Single<Result<Any>> {
        // The held settings object is changed in place before it is sent. If get() returns null,
        // setFirst is skipped and the !! throws before any save happens.
        val settings = employeeSettingsRepository.get()
        settings?.setFirst(enable)
        return (employeeSettingsRepository.saveHolder10(clientConfigurationRepository.get().getUrl("setEmployeeSettingsUrl"), settings!!) as Single<*>).map { it as Result<Any> }
    }

    override fun getBaseUrl(): String {
        return clientConfigurationRepository.get().hsaStoreUrl!!
    }

    override fun initSSOCommuterUrl(): Single<Result<String>> {
        // Both URLs are read before subscription. The login user name is the only query argument,
        // and the token-to-URL mapping runs after the threading transformer.
        val baseUrl = clientConfigurationRepository.get().getUrl("participantSiteSsoURL")
        val ssoUrl = clientConfigurationRepository.get().getUrl("initializeSsoTokenURL")
        return (ssoInitRepository.queryArray(ssoUrl, arrayOf(loginRepository.getUserName())) as Single<*>).map { it as Result<String> }
                .compose(threadingProvider.singleTransformer()).map(CommuterUrlMapper(baseUrl))
    }

    override fun downloadDocument(url: String): Single<Result<*>> {
        // An empty url falls back to the default document URL. The MIME type passed is always
        // "application/pdf".
        val downloadUrl = if (url.isEmpty()) { resourceProvider.getDefaultDocumentUrl() } else url
        val downloader= (fileRepository.execute(downloadUrl, extractFileName(url), "application/pdf") as Single<*>).map { it as Result<*> }
        return downloader.compose(threadingProvider.singleTransformer())
    }

    private class CommuterUrlMapper(private val baseUrl: String?) : Function<Result<String>, Result<String>> {
        /**
         * Builds a URL from the input's data without checking whether that Result succeeded. For
         * example, baseUrl "B" and data "T" give "B/?Param1=T". A null baseUrl prints as "null".
         */
        override fun apply(input: Result<String>): Result<String> {
            return buildCommuterUrl(input)
        }

        private fun buildCommuterUrl(result: Result<String>): Result<String> {
            val param1 = result.getData()
            val url = "$baseUrl/?Param1=$param1"
            return Result(url)
        }
    }

    override fun buildLogoutUrl(): String {
        val config = loginRepository.getLoginConfig()

        val baseUrl = config.logoutUrl

        // mapOf keeps insertion order, so the query string always lists client_id, then
        // post_logout_redirect_uri, then state. Values are joined as they are, without encoding.
        // For example, logoutUrl L, client C, redirect R and state S give
        // "L?client_id=C&post_logout_redirect_uri=R&state=S".
        val params = mapOf(
                "client_id" to config.clientId,
                "post_logout_redirect_uri" to config.redirectUri,
                "state" to PkceHelper.state())

        val queryParams = params.map { (key, value) -> "$key=$value" }.joinToString("&")

        return "$baseUrl?$queryParams"
    }

    private fun storeDiagnosticsSetting(enable : Boolean) {
        // The diagnostics choice is kept in the record's expired field. The lookup result is used
        // without a null check, so the record must already exist for the login user.
        val entity = userLocalDataRepository.findRepo(loginRepository.getUserName())
        entity.expired = enable
        userLocalDataRepository.saveRepo(entity)
    }

    override fun getFsaStoreLinkLabel(): String {
        val settings = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
        return settings?.getSettingValue("ppt_common_fsa_store_link_label") ?: ""
    }

    private fun extractFileName(filePath: String) : String {
        // Keeps the text after the last slash. "docs/a/b.pdf" has its last slash at index 6,
        // giving "b.pdf". With no slash the whole string is returned, and a trailing slash gives
        // "".
        val splitPoint = filePath.lastIndexOf("/")
        val clippedPath  =filePath.substring(if(splitPoint == -1) 0 else splitPoint + 1)
        return clippedPath
    }

    /**
     * Reads back the diagnostics choice that storeDiagnosticsSetting keeps on the login user's
     * local record; false while the user has no local record.
     */
    override fun crashReportsEnabled(): Boolean {
        return userLocalDataRepository.findRepo(loginRepository.getUserName())?.expired ?: false
    }

    @Inject
    lateinit var twoFaUseCase: TwoFaUseCase

    /**
     * When the profile has no settings, this returns null, so every opt-in getter below reports
     * false.
     */
    private fun contactInfo() = userProfileRepository.get().settings

    /**
     * String templates print a null name part as "null".
     */
    override fun title(): String? = userProfileRepository.get().let { "${it.firstName} ${it.lastName}" }

    override fun phone(): String? = contactInfo()?.phone1?.let {
        // Empty parts are dropped before joining. For example, area "555", prefix "" and suffix
        // "1234" give "555-1234".
        listOf(it.areaCode, it.prefix, it.suffix).filter { part -> part.isNotEmpty() }.joinToString("-")
    }

    override fun email(): String? = contactInfo()?.email1

    override val isMarketing: Boolean
        get() = contactInfo()?.isMailOptIn == true

    override val isPaperless: Boolean
        get() = !isMarketing

    override val isAlerts: Boolean
        get() = contactInfo()?.isSmsOptIn == true

    override val isEmailOptIn: Boolean
        get() = contactInfo()?.isEmailOptIn == true

    override val isNotifications: Boolean
        get() = isNotificationsEnabled()

    override val isTwoFactor: Boolean
        get() = twoFaUseCase.isPinEnabled

    /**
     * A null login settings object makes both isBiometric and isPin report false.
     */
    override val isBiometric: Boolean
        get() = loginRepository.getLoginSettings()?.isBiometricsEnabled == true

    override val isPin: Boolean
        get() = loginRepository.getLoginSettings()?.pin?.isNotEmpty() == true

    override val isDocuments: Boolean
        get() = clientConfigurationRepository.get().allowAddingImagesToDependentProfiles

    override val isStatements: Boolean
        get() = clientConfigurationRepository.get().accountStatementFeatureAvailable

    override fun language(): String = Locale.getDefault().language

    override fun timezone(): String = TimeZone.getDefault().id

    override fun faq(): String? = clientConfigurationRepository.get().getUrl("faqURL")

    override fun disclosures(): String? = clientConfigurationRepository.get().getUrl("disclosuresURL")

    /**
     * Reads the platform ANDROID_ID through the application singleton's content resolver.
     */
    override fun deviceId(): String? =
            Settings.Secure.getString(EzReceiptsApp.getInstance().contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The banner shows only when the last app message update date is present and non-empty.
     */
    override fun shouldShowBanner(): Boolean =
            clientConfigurationRepository.get().lastAppMessageUpdateDate?.isNotEmpty() == true

    override val termsVersion: String
        get() = cfmsSettingsRepository.findLink(userProfileRepository.get().username)
                ?.getSettingValue("ppt_common_user_agreement") ?: ""

    @Inject
    lateinit var fcmTokenRepository: Session3

    /**
     * Starts as null. readNotificationsEnabled fills it through also, so the first call caches the
     * system value. Later calls return that cached value until sync re-reads it. For example,
     * notifications turned off in system settings after the first read still report true until
     * sync runs.
     */
    private var notificationsEnabled: Boolean? = null

    override fun isNotificationsEnabled(): Boolean = notificationsEnabled ?: readNotificationsEnabled()

    override fun sync() {
        notificationsEnabled = readNotificationsEnabled()
    }

    private fun readNotificationsEnabled(): Boolean =
            NotificationManagerCompat.from(EzReceiptsApp.getInstance()).areNotificationsEnabled()
                    .also { notificationsEnabled = it }

    /**
     * True only when holder11 is present and its push flag is true.
     */
    override fun isPushEnabled(): Boolean = fcmTokenRepository.holder11?.isPushEnabled == true

    // Nothing in the program records activity feeds: they are unavailable and off.
    override val isFeedsEnabled: Boolean
        get() = false

    /**
     * Does nothing; feedsStatus likewise always returns false.
     */
    override fun toggleFeeds() {}

    override fun feedsStatus(): Boolean = false
}
