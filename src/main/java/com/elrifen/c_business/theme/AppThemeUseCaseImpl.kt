/*
 * Forwards each theme choice (light, dark or system) straight to the injected repository, which
 * must be injected before any apply call.
 */
package com.elrifen.c_business.theme

import apptheme.AppThemeUseCase
import server.AppThemeRepository

import javax.inject.Inject

class AppThemeUseCaseImpl : AppThemeUseCase {

    @Inject
    lateinit var appThemeRepository: AppThemeRepository

    override fun applyLightTheme() {
        appThemeRepository.setLightTheme()
    }

    override fun applyDarkTheme() {
        appThemeRepository.setDarkTheme()
    }

    override fun applySystemTheme() {
        appThemeRepository.setSystemTheme()
    }
}
