package usecase

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.PayMeSummaryEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome
import com.elrifen.d_entity.bean.ExpenseValidationEntity
import io.reactivex.rxjava3.core.Single
import state.WellnessForm

/**
 * The claim the submit wizard has built, as its summary screen reads, edits, saves and submits it.
 * AppInjector binds it to SubmitCurrentClaimUseCaseImpl. The wizard's steps see the same claim as
 * the form (WellnessForm), whose isEditable, isDraft, getStatus and setComment it keeps.
 */
interface SubmitCurrentClaimUseCase : WellnessForm {

    val claim: ClaimEntity

    /** Submits the claim; the outcome says whether the server took it. */
    val observable: Single<SaveClaimOutcome>

    val isResubmission: Boolean

    val method: ClaimFlowType?

    val payout: PayMeSummaryEntity?

    /** True when the note cannot be used as the claim's comment. */
    fun validate(note: String): Boolean

    /** Removes the receipt at this position; true when the claim has no receipts left. */
    fun removeReceipt(position: Int): Boolean

    fun removeAt(position: Int)

    /** The claim the steps edit: the working copy while one is edited, else the stored claim. */
    fun currentClaim(): ClaimEntity?

    /** True in the claims AI (expedited) flow. */
    fun isAiFlow(): Boolean

    /** The expense type id of the claim's current item, -1 when none is chosen. */
    fun selectedExpenseTypeId(): Long

    /** True when the current item carries a message about its expense type. */
    fun hasExpenseTypeMessage(): Boolean

    fun expenseTypeMessage(expenseTypeId: Long): ExpenseValidationEntity

    /** The dependent settings of the claim's current item (its dependent), null when none. */
    fun dependentSettings(): Any?
}
