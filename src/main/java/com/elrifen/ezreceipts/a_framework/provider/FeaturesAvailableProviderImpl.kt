/*
 * Answers the app's feature and capability queries. Most methods return fixed constants, so the
 * behavior is set in this class and not worked out while the app runs. Four properties check the
 * device each time they are read: storage, lock screen, notification permission and camera. Three
 * of these checks get the application through EzReceiptsApp.getInstance() when they are read, so
 * the application must already exist by then. The class keeps no state, so each getter works out
 * its answer again on every read.
 */
package com.elrifen.ezreceipts.a_framework.provider

import app.format.DateFormatter.ConfigHolder as PermissionHelper

import provider.FeaturesAvailableProvider

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import com.elrifen.ezreceipts.EzReceiptsApp

import javax.inject.Inject

/**
 * Provides access to a variety of feature check hooks throughout the application.
 */
class FeaturesAvailableProviderImpl @Inject constructor() : FeaturesAvailableProvider {

    /**
     * The build and environment flags below are literal constants, not read from the build type or
     * the running device, so every caller gets the same value on every call.
     */
    override fun isProductionBuild(): Boolean {
        return true
    }

    override fun isBelowAndroidQ(): Boolean {
        return false
    }

    override fun isDemoModeEnabled(): Boolean {
        return false
    }

    override fun isMockDataEnabled(): Boolean {
        return false
    }

    override fun isAndroidMOrHigher(): Boolean {
        return true
    }

    override fun isDebugMenuEnabled(): Boolean {
        return false
    }

    override fun isTestBuild(): Boolean {
        return false
    }

    override fun isReceiptUploadEnabled(): Boolean {
        return true
    }

    override fun isClaimSubmissionEnabled(): Boolean {
        return true
    }

    override fun isBiometricLoginEnabled(): Boolean {
        return true
    }

    override fun isCameraCheckEnabled(): Boolean {
        return false
    }

    override fun isStrictModeEnabled(): Boolean {
        return false
    }

    /**
     * Only MEDIA_MOUNTED counts as available, so storage mounted read-only, unmounted or removed
     * gives false.
     */
    override val isExternalStorageAvailable: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment
                .getExternalStorageState()

    override val isDeviceSecure: Boolean
        get() {
            // The KeyguardManager is looked up again on each read, so the answer follows
            // lock-screen changes the user makes while the app runs.
            val context = EzReceiptsApp.getInstance()
            val keyguardManager = context
                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // This is true only when the lock screen is protected by a PIN, pattern or password,
            // or the SIM is locked, and a swipe-only lock gives false.
            return keyguardManager.isKeyguardSecure
        }

    /**
     * Before Android 13 (TIRAMISU, API 33) there is no runtime notification permission, so the ||
     * returns true without calling PermissionHelper. For example, SDK 31 gives true, while SDK 33
     * returns whatever PermissionHelper.hasPermission reports.
     */
    override val canPostNotifications: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionHelper
                .hasPermission(Manifest.permission.POST_NOTIFICATIONS)

    override val hasCamera: Boolean
        get() = EzReceiptsApp.getInstance()
                .packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)

    /**
     * The product's feature switches: every feature of a production build is on.
     */
    override fun isAuth0Available(): Boolean {
        return true
    }

    override fun isClaimFeatureAvailable(): Boolean {
        return true
    }

    override fun isCommuterCurrentBenefitsAvailable(): Boolean {
        return true
    }

    override fun isCommuterMonthsEnabled(): Boolean {
        return true
    }

    override fun isCustomInstructionsEnabled(): Boolean {
        return true
    }

    override fun isEmployeeSettingsAvailable(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isExtraFeatureAvailable(): Boolean {
        return true
    }

    override fun isFeatureAvailable(): Boolean {
        return true
    }

    override fun isFsaStoreLinkAvailable(): Boolean {
        return true
    }

    override fun isHsaStoreLinkAvailable(): Boolean {
        return true
    }

    override fun isLoginGovEnabled(): Boolean {
        return true
    }

    override fun isOptionalFeatureAvailable(): Boolean {
        return true
    }

    override fun isPrimaryFeatureAvailable(): Boolean {
        return true
    }

    override fun isSecondaryFeatureAvailable(): Boolean {
        return true
    }

    override fun isSelfServiceEnabled(): Boolean {
        return true
    }

    override fun isSessionFeatureEnabled(): Boolean {
        return true
    }

    override fun isSupportLinksAvailable(): Boolean {
        return true
    }

    override fun isUserAgreementAvailable(): Boolean {
        return true
    }

    /**
     * Like the switches above, isComplete and isOpen are getters that always return true.
     */
    override val isComplete: Boolean
        get() = true

    override val isOpen: Boolean
        get() = true
}
