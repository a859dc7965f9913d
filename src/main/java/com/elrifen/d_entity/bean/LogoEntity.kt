/*
 * Immutable value pairing a drawable supplier with a maximum logo width.
 */
package com.elrifen.d_entity.bean

import supplier.DrawableSupplier

data class LogoEntity(val wwDrawable: DrawableSupplier, val maxLogoWidth: Int)
