/*
 * Remote calls for claims AI: send a receipt file to be processed, check a task's status by its
 * id, and send feedback, each returning one Single.
 */
package claimsai

import com.elrifen.d_entity.bean.SendFeedbackEntity
import io.reactivex.rxjava3.core.Single

interface ClaimsAiRemoteStorage {
    fun processReceipt( benId: Int, userName: String, submissionToken: String, filePath: String ): Single<*>
    fun checkAiStatus(userName: String, taskId: String, submissionToken: String): Single<*>
    fun sendFeedback(sendFeedbackEntity: SendFeedbackEntity): Single<*>
}
