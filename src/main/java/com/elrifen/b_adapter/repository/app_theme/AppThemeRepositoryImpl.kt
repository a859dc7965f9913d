/*
 * Each of the three theme choices (light, dark, following the system) is forwarded to the
 * persistent storage's matching setter; nothing is read back here.
 */
package com.elrifen.b_adapter.repository.app_theme

import server.AppThemeRepository
import themestorage.AppThemePersistentStorage
import javax.inject.Inject

class AppThemeRepositoryImpl : AppThemeRepository {

    @Inject
    lateinit var appThemePersistentStorage: AppThemePersistentStorage

    override fun setLightTheme() {
        appThemePersistentStorage.setLightTheme()
    }

    override fun setDarkTheme() {
        appThemePersistentStorage.setDarkTheme()
    }

    override fun setSystemTheme() {
        appThemePersistentStorage.setSystemTheme()
    }
}
