package settingsusecase

import com.elrifen.d_entity.bean.NotificationSettingEntity
import com.elrifen.d_entity.bean.FourFlags
import io.reactivex.rxjava3.core.Single
import result.Result

interface SettingsUseCase {
    fun getSupportUrl(): String
    fun clearNotificationSettings()
    fun isPrimaryFeatureAvailable(): Boolean
    fun updatePushNotificationSettings(notifications : List<NotificationSettingEntity>): Single<Result<*>>
    fun updateAppEmployeeSettings(enable : Boolean): Single<Result<Any>>
    fun isOnlineAccessAllowed(): Boolean
    fun isChatEnabled(): Boolean
    fun markSessionActive(): Unit
    fun isHsaStoreLinkEnabled(): Boolean
    fun isUserAgreementAccepted(): Boolean
    fun isClientConfigEnabled(): Boolean
    fun isExtraFeatureAvailable(): Boolean
    fun isSecondaryFeatureAvailable(): Boolean
    fun isOptionalFeatureAvailable(): Boolean
    fun isFeatureEnabledWithUrl(): Boolean
    fun isHsaStoreLinkOn(): Boolean
    fun startFedsEnrollment(enrollmentType: String): Single<Result<*>>
    fun getHsaStoreLinkLabel(): String
    fun fetchEmployeeSettings(): Single<Result<*>>
    fun isFsaStoreLinkEnabled(): Boolean
    fun isChatAndPhoneEnabled(): Boolean
    fun isChatDisabledPhoneEnabled(): Boolean
    fun isChatOnPhoneOff(): Boolean
    fun getAppEmployeeSettings(): Single<Result<FourFlags>>
    fun getCustomerServiceNumber(): String?
    fun getUserAgreement(): String?
    fun getPrivacyPolicyText(): String?
    fun hasPrivacyPolicy(): Boolean
    fun hasNotificationSettings(): Boolean
    fun getPushNotificationSettings(): Single<Result<Any>>
    fun isEmailEnabled(): Boolean
    fun supportEmail(): String?
    fun updateEmployeeSettings(enable: Boolean): Single<Result<Any>>
    fun getBaseUrl(): String
    fun initSSOCommuterUrl(): Single<Result<String>>
    fun downloadDocument(url: String): Single<Result<*>>
    fun buildLogoutUrl(): String
    fun getFsaStoreLinkLabel(): String
    fun crashReportsEnabled(): Boolean

    /**
     * The user's full name, from the profile.
     */
    fun title(): String?

    /**
     * The user's first phone number, from the profile's contact info.
     */
    fun phone(): String?

    /**
     * The user's first e-mail address, from the profile's contact info.
     */
    fun email(): String?

    /**
     * The contact info's opt-ins: postal mail (marketing; paperless is its opposite), text
     * alerts and e-mail.
     */
    val isMarketing: Boolean
    val isPaperless: Boolean
    val isAlerts: Boolean
    val isEmailOptIn: Boolean

    /**
     * Whether the system lets the app show notifications (isNotificationsEnabled).
     */
    val isNotifications: Boolean

    /**
     * Whether sign-in asks for a second verification.
     */
    val isTwoFactor: Boolean

    /**
     * The stored login settings: biometric login on, a PIN saved.
     */
    val isBiometric: Boolean
    val isPin: Boolean

    /**
     * The client configuration's features: documents (images on dependent profiles) and account
     * statements.
     */
    val isDocuments: Boolean
    val isStatements: Boolean

    /**
     * The device's language and time zone.
     */
    fun language(): String
    fun timezone(): String

    /**
     * The client configuration's FAQ and disclosures links; null when it has none.
     */
    fun faq(): String?
    fun disclosures(): String?

    /**
     * The device's Android id.
     */
    fun deviceId(): String?

    /**
     * True when the client configuration carries an app message.
     */
    fun shouldShowBanner(): Boolean

    /**
     * The user agreement document; empty when the plan has none, so the download falls back to
     * the default document.
     */
    val termsVersion: String

    /**
     * Whether the system lets the app show notifications, as last read (see sync).
     */
    fun isNotificationsEnabled(): Boolean

    /**
     * Reads the system notification setting again.
     */
    fun sync()

    /**
     * The user's push choice kept with the device's push token.
     */
    fun isPushEnabled(): Boolean

    /**
     * Whether the activity feeds can be toggled, the toggle, and the feeds' on/off status.
     */
    val isFeedsEnabled: Boolean
    fun toggleFeeds()
    fun feedsStatus(): Boolean
}
