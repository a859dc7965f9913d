package com.elrifen.d_entity.bean

import drawable.WwDrawable

/**
 * Read-only; changing the width means making a copy.
 */
data class LogoEntity(val wwDrawable: WwDrawable, val maxLogoWidth: Int)
