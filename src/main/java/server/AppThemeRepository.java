/*
 * Declares switching the app to a light, dark or system theme.
 */
package server;

public interface AppThemeRepository {
    void setLightTheme();

    void setDarkTheme();

    void setSystemTheme();
}
