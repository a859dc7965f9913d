package usecase

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.PayMeSummaryEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome
import io.reactivex.rxjava3.core.Single

/**
 * The claim the submit wizard has built, as its summary screen reads, edits, saves and submits it.
 * AppInjector binds it to SubmitCurrentClaimUseCaseImpl.
 */
interface SubmitCurrentClaimUseCase {

    val claim: ClaimEntity

    /** Submits the claim; the outcome says whether the server took it. */
    val observable: Single<SaveClaimOutcome>

    val isEditable: Boolean

    val isDraft: Boolean

    val isResubmission: Boolean

    val status: Int?

    val method: ClaimFlowType?

    val payout: PayMeSummaryEntity?

    var comment: String

    /** True when the note cannot be used as the claim's comment. */
    fun validate(note: String): Boolean

    fun save()

    fun resetState()

    /** Removes the receipt at this position; true when the claim has no receipts left. */
    fun removeReceipt(position: Int): Boolean

    fun removeAt(position: Int)
}
