/*
 * Gives vendor or employer logos for a user at a requested size, and tells whether a user has a
 * logo.
 */
package logos

import com.elrifen.d_entity.bean.LogoEntity

interface LogosStorage {
    fun getVendorLogo(height: Int, width: Int, userName: String): LogoEntity
    fun getLogo(isEmployer: Boolean, height: Int, userName: String): LogoEntity
    fun hasLogo(userName: String?): Boolean
}
