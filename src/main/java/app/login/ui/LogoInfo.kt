/*
 * Pairs a logo drawable supplier with its maximum width as a Serializable data class.
 */
package app.login.ui

import supplier.DrawableSupplier as Logo
import java.io.Serializable

data class LogoInfo(
    val logo: Logo,
    val maxLogoWidth: Int
) : Serializable
