/*
 * Declares the rollover-claims contract: calls that reach out return nullable RxJava Completable
 * or Single values of unspecified type, while selection, counts, flags and filters are read
 * synchronously.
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
    /**
     * Both page fetches take the same loadMore flag. Their result type is left open as Single<*>,
     * so callers must cast what it emits.
     */
    fun fetchRolloverClaimsPage(loadMore: Boolean): Single<*>?
    fun hideOrUnhideClaims(rolloverHideUnhideClaims: List<Long>): Single<*>?
    fun fetchHealthPlanCarriers(): Single<*>?
    fun getFilters(): SortAndGroup?
    fun getSelectedHiddenClaims(): List<RolloverClaim>
    fun hasRolloverClaims(): Boolean
    fun resetHiddenClaims(): Completable?
    fun resetRolloverClaims(): Completable?
    fun areAllHiddenClaimsSelected(): Boolean
    fun updateSelectedClaims(selectedRolloverClaimDetailsIds: List<Long>)
    fun isRolloverEnabled(): Boolean
    fun getHiddenClaimCount(): Int
    fun getRolloverClaimCount(): Int
    fun isHideUnhideEnabled(): Boolean
    fun areAllRolloverClaimsSelected(): Boolean
    fun fetchHiddenClaimsPage(loadMore: Boolean): Single<*>?
    fun getSelectedClaimsTotal(): BigDecimal?
}
