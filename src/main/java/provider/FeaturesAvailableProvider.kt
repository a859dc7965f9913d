/*
 * Declares the switches the app reads to decide which features, build modes and device
 * capabilities apply. Every member answers a plain Boolean, some as functions and some as
 * read-only properties.
 */
package provider

/**
 * Feature and device checks.
 */
interface FeaturesAvailableProvider {

    fun isProductionBuild(): Boolean

    /**
     * isBelowAndroidQ and isAndroidMOrHigher each answer their own version bound, so one is not
     * the negation of the other.
     */
    fun isBelowAndroidQ(): Boolean

    fun isDemoModeEnabled(): Boolean

    fun isMockDataEnabled(): Boolean

    fun isAndroidMOrHigher(): Boolean

    fun isDebugMenuEnabled(): Boolean

    fun isTestBuild(): Boolean

    fun isReceiptUploadEnabled(): Boolean

    fun isClaimSubmissionEnabled(): Boolean

    fun isBiometricLoginEnabled(): Boolean

    fun isCameraCheckEnabled(): Boolean

    fun isStrictModeEnabled(): Boolean

    /**
     * Read-only properties, unlike the function checks above; callers read them without
     * parentheses from Kotlin.
     */
    val isExternalStorageAvailable: Boolean

    val isDeviceSecure: Boolean

    val canPostNotifications: Boolean

    val hasCamera: Boolean

    fun isAuth0Available(): Boolean

    fun isClaimFeatureAvailable(): Boolean

    fun isCommuterCurrentBenefitsAvailable(): Boolean

    fun isCommuterMonthsEnabled(): Boolean

    fun isCustomInstructionsEnabled(): Boolean

    fun isEmployeeSettingsAvailable(): Boolean

    fun isEnabled(): Boolean

    fun isExtraFeatureAvailable(): Boolean

    fun isFeatureAvailable(): Boolean

    fun isFsaStoreLinkAvailable(): Boolean

    fun isHsaStoreLinkAvailable(): Boolean

    fun isLoginGovEnabled(): Boolean

    fun isOptionalFeatureAvailable(): Boolean

    fun isPrimaryFeatureAvailable(): Boolean

    fun isSecondaryFeatureAvailable(): Boolean

    fun isSelfServiceEnabled(): Boolean

    fun isSessionFeatureEnabled(): Boolean

    fun isSupportLinksAvailable(): Boolean

    fun isUserAgreementAvailable(): Boolean

    /**
     * Two more read-only Boolean properties, declared apart from the function checks.
     */
    val isComplete: Boolean

    val isOpen: Boolean
}
