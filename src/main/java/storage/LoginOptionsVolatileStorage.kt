/*
 * Stores LoginOptions through setLoginData and returns them from get, which is typed non-null.
 */
package storage

import com.elrifen.d_entity.bean.LoginOptions

interface LoginOptionsVolatileStorage {
    fun setLoginData(loginDataEntity: LoginOptions)
    fun get(): LoginOptions
}
