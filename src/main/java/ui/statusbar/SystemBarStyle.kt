package ui.statusbar

import androidx.compose.ui.graphics.Color

/**
 * Colours of the system bars and whether their content is drawn light (SystemBarsController).
 */
interface SystemBarStyle {

    fun setStatusBarColor(
        color: Color,
        lightContent: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    fun setNavigationBarColor(
        color: Color,
        lightContent: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    fun setLightStatusBars(lightStatusBars: Boolean)
}
