/*
 * Declares the rollover claims operations: claims and hidden claims fetched page by page, claims
 * selected and totalled, claims hidden or unhidden by detail id, and the sort and group filters
 * kept. Fetches, resets and hide or unhide calls return nullable Rx Completable or Single values.
 * Selections, counts, totals and flags are read directly.
 */
package usecase

import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.SortAndGroup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

interface RolloverClaimsUseCase {
    fun fetchRolloverClaims(): Completable?
    fun getSelectedClaims(): List<RolloverClaim>
    fun unhideClaims(rolloverClaimDetailIds: List<Long>): Single<*>?
    fun saveFilters(sortBy: String, groupBy: String)
    fun fetchRolloverClaimsPage(loadMore: Boolean): Single<*>?
    fun hideOrUnhideClaims(rolloverHideUnhideClaims: List<Long>): Single<*>?
    fun fetchHealthPlanCarriers(): Single<*>?
    fun getFilters(): SortAndGroup?
    fun getSelectedHiddenClaims(): List<RolloverClaim>
    fun hasRolloverClaims(): Boolean
    fun resetHiddenClaims(): Completable?
    fun resetRolloverClaims(): Completable?
    fun areAllHiddenClaimsSelected(): Boolean
    /**
     * Takes detail ids, the same kind of id that unhideClaims and hideOrUnhideClaims take.
     */
    fun updateSelectedClaims(selectedRolloverClaimDetailsIds: List<Long>)
    fun isRolloverEnabled(): Boolean
    fun getHiddenClaimCount(): Int
    fun getRolloverClaimCount(): Int
    fun isHideUnhideEnabled(): Boolean
    fun areAllRolloverClaimsSelected(): Boolean
    fun fetchHiddenClaimsPage(loadMore: Boolean): Single<*>?
    fun getSelectedClaimsTotal(): BigDecimal?

    /** Rollover claims have been put forward for processing (some are selected). */
    fun isSubmitted(): Boolean

    /** Told when the sort or grouping of the claims changed. */
    fun filterChanges(): FilterChanges

    /** How many employers the hidden claims belong to. */
    fun employerCount(): Int

    /**
     * A fun interface, so a lambda can serve as the FilterChanges that filterChanges returns.
     */
    fun interface FilterChanges {
        fun notifyChanged()
    }
}
