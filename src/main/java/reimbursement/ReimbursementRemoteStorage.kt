/*
 * Declares reading a user's reimbursement and saving a ReimbursementEntity for that user, each
 * answered once.
 */
package reimbursement

import com.elrifen.d_entity.bean.ReimbursementEntity
import io.reactivex.rxjava3.core.Single

interface ReimbursementRemoteStorage {
    fun getReimbursement(username: String): Single<Any>
    fun saveReimbursement(reimbursementEntity: ReimbursementEntity, username: String): Single<Any>
}
