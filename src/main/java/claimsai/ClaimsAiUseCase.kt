/*
 * Declares the claims AI operations: cancelling and checking the analysis, notification flags,
 * starting or resubmitting a claim, and feedback. processReceipt, checkTaskStatus and
 * submitFeedback deliver their outcome through an Rx Single of Result, while the rest return
 * directly.
 */
package claimsai

import com.elrifen.d_entity.bean.ClaimsAiWrapper
import io.reactivex.rxjava3.core.Single
import result.Result

interface ClaimsAiUseCase {
    fun cancelAnalysis()
    fun getAnalysisStatus(): Int
    fun isNotificationEnabled(): Boolean
    fun setNotificationEnabled(enabled: Boolean)
    fun disableNotifications()
    fun isNotificationPending(): Boolean
    fun getAnalysisResult(): ClaimsAiWrapper?
    fun startClaimSubmission(isExpedited: Boolean)
    fun processReceipt(): Single<Result<*>>
    fun isAnalysisFailed(): Boolean
    fun resubmitClaim(isExpedited: Boolean)
    fun checkTaskStatus(taskId: String): Single<Result<*>>
    fun submitFeedback(satisfactionRate: Int, additionalComments: String): Single<Result<*>>
    fun setFeedbackRequired(feedback: Boolean)
    fun isReady(): Boolean
    fun clear()
}
