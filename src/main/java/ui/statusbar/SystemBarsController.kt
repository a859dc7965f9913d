/*
 * Sets status and navigation bar colours and icon appearance on a window through its insets
 * controller. Each colour setter first sets the light-bars flag and then reads it back. If light
 * content was requested but the flag did not take, the colour goes through the given transform
 * before it is written.
 */
package ui.statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class SystemBarsController(
    private val view: View,
    private val window: Window?,
) : SystemBarStyle {
    /**
     * This is null when no window is given, and every appearance call then does nothing.
     */
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        lightContent: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightStatusBars(lightContent)
        window?.statusBarColor = when {
            // The check runs after setLightStatusBars, so the transform applies only when the
            // light flag did not stick.
            lightContent && !(insetsController?.isAppearanceLightStatusBars == true) -> transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        lightContent: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightNavigationBars(lightContent)
        setNavigationBarContrastEnforced(enforceContrast)
        window?.navigationBarColor = when {
            lightContent && !(insetsController?.isAppearanceLightNavigationBars == true) -> transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    override fun setLightStatusBars(lightStatusBars: Boolean) {
        insetsController?.isAppearanceLightStatusBars = lightStatusBars
    }

    fun setNavigationBarContrastEnforced(enforced: Boolean) {
        window?.setNavigationBarContrastEnforced(enforced)
    }

    fun setLightNavigationBars(lightNavigationBars: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = lightNavigationBars
    }

}
