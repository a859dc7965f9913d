/*
 * Implements ChangePasswordRepository by handing each new-password entity to the injected
 * ChangePasswordRemoteStorage, with nothing cached here.
 */
package com.elrifen.b_adapter.repository.login

import com.elrifen.d_entity.bean.NewPasswordEntity
import app.storage.ChangePasswordRemoteStorage
import repositories.ChangePasswordRepository
import javax.inject.Inject

class ChangePasswordRepositoryImpl : ChangePasswordRepository {

    //region Remote storage dependency.

    @Inject
    lateinit var changePasswordRemoteStorage: ChangePasswordRemoteStorage

    /**
     * Returns whatever the remote changePassword call returns, without mapping or error handling.
     */
    override fun changePassword(newPasswordEntity: NewPasswordEntity) = changePasswordRemoteStorage.changePassword(newPasswordEntity)

    //endregion

}
