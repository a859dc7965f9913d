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
}
