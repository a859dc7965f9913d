/*
 * Stores the theme choice: light, dark or follow the system, with one call each.
 */
package themestorage

interface AppThemePersistentStorage {
    fun setLightTheme()
    fun setDarkTheme()
    fun setSystemTheme()
}
