package com.elrifen.ezreceipts.a_framework.provider

import provider.DeviceInfoProvider

import android.os.Build

import javax.inject.Inject

/**
 * Provides access to information about the device; such as:
 * - Os version
 * - Device model
 */
class DeviceInfoProviderImpl @Inject constructor() : DeviceInfoProvider {

    /**
     * Prefixes the release string, e.g. "13" becomes "Android 13".
     */
    override val osVersion: String?
        get() = ANDROID + Build.VERSION.RELEASE

    /**
     * Brackets, slashes and semicolons are swapped out, e.g. "X (5)/a;b" becomes "X [5]-a-b"; a
     * null model gives "".
     */
    override val deviceModel: String
        get() = Build.MODEL?.replace("(", "[")?.replace(")", "]")?.replace("/", "-")?.replace(";", "-") ?: ""

    companion object {
        private const val ANDROID = "Android "
    }
}
