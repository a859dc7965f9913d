/*
 * Declares the state a more-info check keeps: effective and termination dates, pending and
 * enrollment flags, plan, coverage and eligibility per claim item. EnrollmentsEligibleImpl is an
 * import alias of state.NonEmptyListCheck, so eligibleList, getEligibleFor and check all give that
 * type.
 */
package usecase

import state.NonEmptyListCheck as EnrollmentsEligibleImpl
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.SsnValidationResult
import com.elrifen.d_entity.bean.WWDate

interface MoreInfoRequiredUseCase {
    val effectiveDate: WWDate
    fun isEligibleFor(claimItem: ClaimDocument): Boolean
    fun setEffectiveDate(wwDate: WWDate)
    fun isPending(): Boolean
    fun setPending(pending: Boolean)
    val plan: MessageEntity
    val terminationDate: WWDate
    val isWaived: Boolean
    fun setStatus(ssn: String, value: Boolean)
    fun isEnrolled(): Boolean
    val isCovered: Boolean
    val coverage: SsnValidationResult
    /**
     * Unlike the other flags, override is a nullable Boolean, so callers must handle a missing
     * value.
     */
    val override: Boolean?
    fun reset()
    val isDeferred: Boolean
    val isRetired: Boolean
    val eligibleList: EnrollmentsEligibleImpl
    fun getEligibleFor(claimItem: ClaimDocument): EnrollmentsEligibleImpl
    /**
     * The eligibility check of a claim item: more info is required while entries remain.
     */
    fun check(claimItem: ClaimDocument): EnrollmentsEligibleImpl
}
