/*
 * Sends a new password entity and emits the outcome as a single Result.
 */
package app.storage

import com.elrifen.d_entity.bean.NewPasswordEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface ChangePasswordRemoteStorage {
    fun changePassword(newPassword: NewPasswordEntity): Single<Result<*>>
}
