/*
 * Declares LogoEntity lookups by flag and hours, by size and hours, or by client and plan id; each
 * lookup may return null.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.LogoEntity

interface LogosUseCase {
    fun getLogos(calculate: Boolean, hours: Int): LogoEntity?
    fun getLogosBySize(calculate: Int, hours: Int): LogoEntity?
    val isLogosAvailable: Boolean
    val isAppStateReady: Boolean
    fun resetAppState()
    fun findLogo(clientId: String?, planId: Long): LogoEntity?
}
