package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import themestorage.AppThemePersistentStorage
import javax.inject.Inject

/**
 * The theme choice, kept under the "prefIsDarkTheme" key that EzReceiptsApp reads at start-up.
 * Without the key the system theme applies.
 */
class AppThemePersistentStorageImpl @Inject constructor() : AppThemePersistentStorage {

    override fun setLightTheme() {
        AppPreferences.getInstance().putBoolean(PREF_IS_DARK_THEME, false)
    }

    override fun setDarkTheme() {
        AppPreferences.getInstance().putBoolean(PREF_IS_DARK_THEME, true)
    }

    override fun setSystemTheme() {
        AppPreferences.getInstance().remove(PREF_IS_DARK_THEME)
    }

    companion object {
        private const val PREF_IS_DARK_THEME = "prefIsDarkTheme"
    }
}
