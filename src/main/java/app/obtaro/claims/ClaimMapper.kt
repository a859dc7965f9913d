/*
 * Turns rollover claim entities into ClaimItem2 view items, sort-and-group settings into a
 * ClaimFilterState, and a sort key into a display label. mapClaims feeds each entity through
 * mapClaim, which builds the payment details through mapDetails and mapAmount. Each mapping
 * catches only ObtaRoClaimChooserUITranslator.Exception and returns null in place of its result,
 * so callers get nullable values.
 */
package app.obtaro.claims

import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoClaimChooserUITranslator
import com.elrifen.d_entity.bean.MoneyAmount
import com.elrifen.d_entity.bean.PaymentEntity
import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.SortAndGroup

object ClaimMapper {

    private fun mapAmount(amount: MoneyAmount): ServiceAmount? {
        return try {
            ServiceAmount(amount.amount.toDouble(), amount.description)
        } catch (e: ObtaRoClaimChooserUITranslator.Exception) {
            null
        }
    }

    /**
     * Requires all nine payments to map, and passes them to ClaimAmounts in order from first to
     * ninth.
     */
    private fun mapDetails(entity: PaymentEntity): ClaimAmounts? {
        return try {
            ClaimAmounts(
                mapAmount(entity.firstPayment)!!,
                mapAmount(entity.secondPayment)!!,
                mapAmount(entity.thirdPayment)!!,
                mapAmount(entity.fourthPayment)!!,
                mapAmount(entity.fifthPayment)!!,
                mapAmount(entity.sixthPayment)!!,
                mapAmount(entity.seventhPayment)!!,
                mapAmount(entity.eighthPayment)!!,
                mapAmount(entity.ninthPayment)!!
            )
        } catch (e: ObtaRoClaimChooserUITranslator.Exception) {
            null
        }
    }

    @JvmStatic
    fun mapClaim(claimEntity: RolloverClaim): ClaimItem2? {
        return try {
            // The details come from the whole claimExpenses, and the single amount comes from its
            // third payment alone; either one may be null.
            ClaimItem2(
                claimEntity.claimId, claimEntity.claimInfo.label,
                claimEntity.expenseType.typeName, claimEntity.activity.nameSuffix,
                claimEntity.summary.name, claimEntity.reason, claimEntity.note,
                claimEntity.description, mapDetails(claimEntity.claimExpenses),
                mapAmount(claimEntity.claimExpenses.thirdPayment), claimEntity.expired,
                claimEntity.enabled
            )
        } catch (e: ObtaRoClaimChooserUITranslator.Exception) {
            null
        }
    }

    @JvmStatic
    fun mapClaims(claimEntities: List<RolloverClaim>): List<ClaimItem2?> {
        // Gives one entry per input in the same order, with nulls kept, so indices match the
        // source list; an empty input gives an empty list.
        val claims = mutableListOf<ClaimItem2?>()
        for (entity in claimEntities) {
            claims.add(mapClaim(entity))
        }
        return claims
    }

    /**
     * The sort and grouping in force as the filter screen shows them; none gives the defaults.
     */
    @JvmStatic
    fun mapFilters(filters: SortAndGroup?): ClaimFilterState {
        val state = ClaimFilterState()
        // With null filters the state keeps POSTED_DATE and DEFAULT; ascending and hasDateFilter
        // are never set here, so they stay false.
        if (filters != null) {
            state.sortBy = filters.sortBy
            state.filter = filters.groupBy
        }
        return state
    }

    fun mapSortLabel(sortBy: String?): String? {
        return try {
            // An unknown key or null falls to "Posted date", which matches the POSTED_DATE
            // default; for example, "HEALTH_PLAN" gives "Health plan".
            when (sortBy) {
                "CLAIM_NUMBER" -> "Claim number"
                "PROVIDER_NAME" -> "Provider name"
                "SERVICE_DATE" -> "Service date"
                "OUT_OF_POCKET" -> "Out-of-pocket"
                "HEALTH_PLAN" -> "Health plan"
                else -> "Posted date"
            }
        } catch (e: ObtaRoClaimChooserUITranslator.Exception) {
            null
        }
    }
}
