/*
 * Declares one call that emits a user's password rules wrapped in a Result.
 */
package password

import io.reactivex.rxjava3.core.Single
import result.Result

interface PasswordRulesRemoteStorage {
    fun getPasswordRules(username: String): Single<Result<PasswordRulesEntity>>
}
