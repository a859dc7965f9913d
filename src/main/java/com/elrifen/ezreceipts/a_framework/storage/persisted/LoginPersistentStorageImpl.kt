package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import com.elrifen.d_entity.bean.GovSettingsEntity
import com.elrifen.d_entity.bean.LoginSettingsEntity
import storage.LoginPersistentStorage
import javax.inject.Inject

/**
 * The saved quick login (PIN or biometrics with the credentials it unlocks), the time it was saved
 * and the login.gov settings, kept in AppPreferences as the other persistent storages keep their
 * values.
 */
class LoginPersistentStorageImpl @Inject constructor() : LoginPersistentStorage {

    private val prefs: AppPreferences
        get() = AppPreferences.getInstance()

    override fun setActive(active: Boolean) {
        prefs.putBoolean(KEY_ACTIVE, active)
    }

    /**
     * Null until settings are saved, and again after clearCache or save(null).
     */
    override fun get(): LoginSettingsEntity? {
        if (!prefs.contains(KEY_SAVED_AT)) {
            return null
        }
        return LoginSettingsEntity().apply {
            setBiometricsEnabled(prefs.getBoolean(KEY_BIOMETRICS))
            setPin(readChars(KEY_PIN))
            setUsername(readChars(KEY_USERNAME))
            setPassword(readChars(KEY_PASSWORD))
        }
    }

    /**
     * Saving also records the time, which timeout reports; null drops the saved login.
     */
    override fun save(entity: LoginSettingsEntity?) {
        if (entity == null) {
            clearCache()
            return
        }
        prefs.putBoolean(KEY_BIOMETRICS, entity.isBiometricsEnabled())
        prefs.putString(KEY_PIN, String(entity.getPin()))
        prefs.putString(KEY_USERNAME, String(entity.getUsername()))
        prefs.putString(KEY_PASSWORD, String(entity.getPassword()))
        prefs.putLong(KEY_SAVED_AT, System.currentTimeMillis())
    }

    override fun isEnabled(): Boolean = prefs.getBoolean(KEY_ACTIVE)

    /**
     * The saved login is unlocked by biometrics.
     */
    override fun isVerified(): Boolean = prefs.contains(KEY_SAVED_AT) && prefs.getBoolean(KEY_BIOMETRICS)

    /**
     * A saved login holds credentials (a PIN or biometrics was set up with them).
     */
    override fun isLocked(): Boolean = readChars(KEY_USERNAME).isNotEmpty()

    override fun clearCache() {
        for (key in arrayOf(KEY_BIOMETRICS, KEY_PIN, KEY_USERNAME, KEY_PASSWORD, KEY_SAVED_AT)) {
            prefs.remove(key)
        }
    }

    /**
     * The user name of the saved login; null when none is saved.
     */
    override fun userName(): String? = String(readChars(KEY_USERNAME)).ifEmpty { null }

    /**
     * Drops the key kept for this user's saved login.
     */
    override fun removeKey(username: String) {
        prefs.remove(KEY_USER_KEY_PREFIX + username)
    }

    /**
     * The preferences can be read (the application has started).
     */
    override fun checkAvailable(): Boolean = AppPreferences.getInstanceOrNull() != null

    /**
     * The login.gov settings; null unless all six are stored.
     */
    override fun loginConfig(): GovSettingsEntity? {
        val values = GOV_KEYS.map { prefs.getString(it) ?: return null }
        return GovSettingsEntity(values[0], values[1], values[2], values[3], values[4], values[5],
                prefs.getString(KEY_GOV_HELP_URL) ?: "", prefs.getString(KEY_GOV_SIGN_UP_URL) ?: "")
    }

    /**
     * When the login was saved (milliseconds of the wall clock); -1 when none is saved.
     */
    override fun timeout(): Long = if (prefs.contains(KEY_SAVED_AT)) prefs.getLong(KEY_SAVED_AT) else -1L

    private fun readChars(key: String): CharArray = (prefs.getString(key) ?: "").toCharArray()

    companion object {
        private const val KEY_ACTIVE = "loginActive"
        private const val KEY_BIOMETRICS = "loginBiometricsEnabled"
        private const val KEY_PIN = "loginPin"
        private const val KEY_USERNAME = "loginUsername"
        private const val KEY_PASSWORD = "loginPassword"
        private const val KEY_SAVED_AT = "loginSavedAt"
        private const val KEY_USER_KEY_PREFIX = "loginKey."
        private const val KEY_GOV_HELP_URL = "loginGovHelpUrl"
        private const val KEY_GOV_SIGN_UP_URL = "loginGovSignUpUrl"
        private val GOV_KEYS = arrayOf("loginGovAuthorizeEndpoint", "loginGovClientId", "loginGovRedirectUri",
                "loginGovEditAccountUrl", "loginGovLogoutUrl", "loginGovSignInUrl")
    }
}
