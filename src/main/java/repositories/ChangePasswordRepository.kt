/*
 * Declares changing the password with a NewPasswordEntity, answered as a Result.
 */
package repositories

import com.elrifen.d_entity.bean.NewPasswordEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface ChangePasswordRepository {
    fun changePassword(newPasswordEntity: NewPasswordEntity): Single<Result<*>>
}
