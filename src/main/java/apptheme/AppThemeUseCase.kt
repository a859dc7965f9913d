/*
 * Switches the app's theme to light, dark or the system setting.
 */
package apptheme

interface AppThemeUseCase {
    fun applyLightTheme()
    fun applyDarkTheme()
    fun applySystemTheme()
}
