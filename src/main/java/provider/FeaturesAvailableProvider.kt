package provider

/**
 * Feature and device checks.
 */
interface FeaturesAvailableProvider {

    fun isProductionBuild(): Boolean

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

    val isExternalStorageAvailable: Boolean

    val isDeviceSecure: Boolean

    val canPostNotifications: Boolean

    val hasCamera: Boolean
}
