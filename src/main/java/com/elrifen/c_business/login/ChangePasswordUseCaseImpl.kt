/*
 * Sends a password change to the repository and, when the result reports success, rewrites the
 * password kept in the saved login settings. changePassword drives the flow: the repository's
 * Single emits a result, doOnSuccess checks it, and updateStoredPassword passes on to
 * updateLocalPassword, which reads, changes and writes back the settings object. The username and
 * the password rules both use the same login settings store, and the rules are fetched by that
 * user name. All three repositories are field-injected, so they must be set before any member is
 * used.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.NewPasswordEntity
import javax.inject.Inject
import repositories.ChangePasswordRepository
import server.Fetcher
import server.LoginSettingsStore
import io.reactivex.rxjava3.core.Single

class ChangePasswordUseCaseImpl @Inject constructor() : ChangePasswordUseCase {

    @Inject
    lateinit var changePasswordRepository: ChangePasswordRepository

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    @Inject
    lateinit var passwordRulesRepository: Fetcher

    fun updateStoredPassword(username: String, newPassword: String) {
        try {
            updateLocalPassword(username, newPassword)
        } catch (ignored: `ChangePasswordUseCaseImpl$ArrayOutOfBoundsException`) {
        }
    }

    // the saved password is only replaced for the same user when biometrics or a PIN are set
    private fun updateLocalPassword(username: String, newPassword: String) {
        val loginSettings = loginRepository.loginSettings

        // With no saved settings there is nothing to update, so the call returns without effect.
        if (loginSettings != null) {
            if (loginSettings.isBiometricsEnabled || !loginSettings.pin.isEmpty())
                if (String(loginSettings.username) == username) {
                    // The settings keep the password as a char array, so the new string is
                    // converted before the whole object is written back.
                    loginSettings.password = newPassword.toCharArray()
                    loginRepository.updateLoginSettings(loginSettings)
                }
        }
    }

    override fun changePassword(newPasswordEntity: NewPasswordEntity): Single<*> {
        // doOnSuccess only adds a side effect: subscribers get the repository's result unchanged,
        // and a failed result leaves the saved settings as they were.
        return changePasswordRepository.changePassword(newPasswordEntity).doOnSuccess { voidResultEntity ->
            try {
                if (voidResultEntity.isSuccess)
                    updateStoredPassword(newPasswordEntity.username, newPasswordEntity.newPassword)
            } catch (ignored: ChangePasswordIOException) {
            }
        }
    }

    override val username: String?
        get() {
            try {
                return loginRepository.userName
            } catch (ignored: `ChangePasswordUseCaseImpl$ArrayOutOfBoundsException`) {
                return null
            }

        }

    override val passwordRules: Single<*>?
        get() {
            try {
                // The stored user name is the key for the rules fetch, and the returned Single is
                // not subscribed here.
                return passwordRulesRepository.fetchOne(loginRepository.userName)
            } catch (ignored: `ChangePasswordUseCaseImpl$ArrayOutOfBoundsException`) {
                return null
            }

        }
}
