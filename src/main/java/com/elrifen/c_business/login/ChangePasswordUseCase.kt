/*
 * Declares changing the password plus reading the username and the rules, both nullable.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.NewPasswordEntity
import io.reactivex.rxjava3.core.Single

interface ChangePasswordUseCase {
    fun changePassword(newPasswordEntity: NewPasswordEntity): Single<*>
    val username: String?
    val passwordRules: Single<*>?
}
