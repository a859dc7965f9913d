/*
 * Declares the login-setting queries and toggles shared by login use cases, which LoginUseCase
 * extends; every call returns a plain value rather than a Single.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.ActiveVisibleFlags
import com.elrifen.d_entity.bean.LoginSettingsEntity

interface BaseLoginUseCase {
    fun isLoginExpired(): Boolean
    fun enableBiometrics(isEnabled: Boolean)
    fun setRememberMe(isRemembered: Boolean)
    fun isLoginSettingsMissing(): Boolean
    fun getLoginSettings(): LoginSettingsEntity?
    fun getLoginSetupMethod(): ActiveVisibleFlags
    fun hasSavedLogin(): Boolean
    fun getClientConfigurationValue(): String?
    fun canResumeSession(): Boolean
    fun updateLoginSetup(isEnabled: Boolean)
}
