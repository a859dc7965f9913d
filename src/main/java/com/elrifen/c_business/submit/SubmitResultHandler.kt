/*
 * Receives the outcome of saving a claim. For a successful HcPmbClaimEntity submission that is not
 * manual, it records on the claims AI repository's details whether the claim went through the
 * expedited flow. Other claim types, manual submissions and failed outcomes leave the repository
 * untouched, and accept simply forwards to handleSubmitResult.
 */
package com.elrifen.c_business.submit

import io.reactivex.rxjava3.functions.Consumer
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimSubmissionStatus
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome

internal class SubmitResultHandler(
    val claim: ClaimEntity,
    val impl: SubmitCurrentClaimUseCaseImpl
) :
    Consumer<SaveClaimOutcome> {
    fun handleSubmitResult(submitClaimEntity: SaveClaimOutcome) {
        if (claim is HcPmbClaimEntity) {
            val claimEntity =
                claim as HcPmbClaimEntity
            if (claimEntity.submissionMethod !== ClaimFlowType.MANUAL && submitClaimEntity.success) {
                // Nothing is written when details is null.
                impl.claimsAiRepository.details?.submittedClaimAiType =
                    if (claimEntity.submissionMethod === ClaimFlowType.EXPEDITED_FLOW) ClaimSubmissionStatus.EXPEDITED_CLAIM_SUBMITTED else ClaimSubmissionStatus.NON_EXPEDITED_CLAIM_SUBMITTED
            }
        }
    }

    override fun accept(t: SaveClaimOutcome) {
        handleSubmitResult(t)
    }

}
