/*
 * Converts an AI claim status response DTO into an AiClaimStatusResponseEntity. mapInput casts the
 * input and hands it to toEntity, which copies the line items and supported expense types and
 * resolves category, error and status codes against their enums. toEntity also derives a service
 * date from the first line item. That date is kept only when it falls between the earliest plan
 * spend-by date and the latest plan start date.
 */
package app.mapping

import app.dto.AiClaimStatusResponse
import app.dto.MemberPlanDTO
import app.util.date.DateHelper
import com.elrifen.d_entity.bean.AiClaimLineItemEntity
import com.elrifen.d_entity.bean.AiClaimStatusResponseEntity
import com.elrifen.d_entity.bean.ClaimStatus
import com.elrifen.d_entity.bean.LineItemCategory
import com.elrifen.d_entity.bean.ProcessingError
import com.elrifen.d_entity.bean.SupportedExpenseTypeEntity
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.a_framework.storage.mappers.GetClaimAiClaimStatusResultToEntityResultMapper.NullPointerException

class ClaimAiStatusResultMapper: BaseResultMapper() {

    /**
     * Only the imported NullPointerException type is caught, and it becomes a null result. A
     * failed cast or any other exception reaches the caller.
     */
    override fun mapInput(input: Any?): Any? {
        try {
            return toEntity(input as AiClaimStatusResponse)
        }
        catch (e: NullPointerException) {

        }
        return null
    }

    protected fun toEntity(inData: AiClaimStatusResponse): AiClaimStatusResponseEntity {
        // The lower bound for the service-date check comes from the plan with the smallest
        // spend-by date. The upper bound comes from the plan with the largest start date.
        val earliestEntry = findEarliestEntry(inData)
        val latestEntry = findLatestEntry(inData)

        // An unknown category code becomes INELIGIBLE, a missing discount or tax becomes 0.0, and
        // a negative total becomes null. Every line item gets the same isMultipleTaxError flag,
        // taken from the response-level error code.
        return AiClaimStatusResponseEntity(
            aiClaimId = inData.aiClaimId,

            providerName = inData.lineItems?.firstOrNull()?.providerName,

            serviceDate = findDateInRange(inData, parseAltDate(earliestEntry), parseDate(latestEntry)),

            // Map lineItems to entities
            lineItems = inData.lineItems?.map { item ->
                AiClaimLineItemEntity(
                    benefitExpenseName = item.benefitExpenseName,
                    benefitExpenseType = item.benefitExpenseType,
                    category = LineItemCategory.entries.find { it.categoryCode == item.category} ?: LineItemCategory.INELIGIBLE,
                    categoryReason = item.categoryReason,
                    dependentId = item.dependentId,
                    discountAmount = item.discountAmount ?: 0.0,
                    lineItemId = item.lineItemId,
                    lineItemName = item.lineItemName,
                    scannedAmount = item.scannedAmount,
                    taxAmount = item.taxAmount ?: 0.0,
                    totalAmount = item.totalAmount?.takeIf { !(it < 0) },
                    isMultipleTaxError = inData.
                                    processingError?.errorCode == "MULTIPLE_TAX_RATES",

                )
            } ?: emptyList(),

            processingError = ProcessingError.entries.find {
                                            // An absent or unmatched error code leaves
                                            // processingError null. An unmatched status code, by
                                            // contrast, throws through the !! below.
                                            it.errorCode == inData.processingError?.errorCode
                                        },

            status = ClaimStatus.entries.find { it.statusCode == inData.status }!!,

            // Map supported expense types
            supportedExpenseTypes = inData.supportedExpenseTypes?.map { expense ->
                SupportedExpenseTypeEntity(
                    expenseTypeId = expense.expenseTypeId,
                    expenseName = expense.expenseName
                )
            } ?: emptyList()
        )

    }

    /**
     * Returns the plan with the latest planStartDate, or null when no plan has one. Plans without
     * that date are filtered out first, so the !! parses only see non-empty strings. With start
     * dates A < C < B in list order, the fold keeps B. On equal dates, >= keeps the earlier-listed
     * plan.
     */
    private fun findLatestEntry(inData: AiClaimStatusResponse): MemberPlanDTO? {
        val earliestEntries = inData.memberPlans
            ?.filter { !it.planStartDate?.dateTime.isNullOrEmpty() }

        if (earliestEntries.isNullOrEmpty()) {
            return null
        }

        var earliestEntry  = earliestEntries.get(0)

        if (earliestEntries.size > 1) {
            val firstPlanConverted: WWDate =
                DateHelper.parseDate(
                    earliestEntry.planStartDate?.dateTime!!,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )

            val remainingPlansConverted = earliestEntries.subList(1, earliestEntries.size).map {
                it to DateHelper.parseDate(it.planStartDate?.dateTime!!, "yyyy-MM-dd'T'HH:mm:ss")
            }

            val (earliestPlan, _) = remainingPlansConverted.fold(
                (earliestEntry to firstPlanConverted)
            ) { initial, next ->
                if (
                    initial.second >= next.second
                ) initial else next
            }

            earliestEntry = earliestPlan
        }
        return earliestEntry
    }


    /**
     * A null plan gives null here, which leaves the service date without an upper limit.
     */
    private fun parseDate(inData: MemberPlanDTO?): WWDate? =
        inData?.let { DateHelper.parseDate( it.planStartDate?.dateTime!!,"yyyy-MM-dd'T'HH:mm:ss") }

    /**
     * Mirrors findLatestEntry over spendItByDate, but uses <= so it keeps the smallest date. Ties
     * go to the earlier-listed plan.
     */
    private fun findEarliestEntry(inData: AiClaimStatusResponse): MemberPlanDTO? {
        val earliestEntries = inData.memberPlans
            ?.filter { !it.spendItByDate?.dateTime.isNullOrEmpty() }

        if (earliestEntries.isNullOrEmpty()) {
            return null
        }

        var earliestEntry  = earliestEntries.get(0)

        if (earliestEntries.size > 1) {
            val firstPlanConverted: WWDate =
                DateHelper.parseDate(
                    earliestEntry.spendItByDate?.dateTime!!,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )

            val remainingPlansConverted = earliestEntries.subList(1, earliestEntries.size).map {
                it to DateHelper.parseDate(it.spendItByDate?.dateTime!!, "yyyy-MM-dd'T'HH:mm:ss")
            }

            val (earliestPlan, _) = remainingPlansConverted.fold(
                (earliestEntry to firstPlanConverted)
            ) { initial, next ->
                if ( initial.second <= next.second)
                    initial
                else
                    next
            }

            earliestEntry = earliestPlan
        }
        return earliestEntry
    }

    /**
     * A null plan gives null here, and a null beginning makes findDateInRange reject every service
     * date.
     */
    private fun parseAltDate(inData: MemberPlanDTO?): WWDate? =
        inData?.let { DateHelper.parseDate( it.spendItByDate?.dateTime!!,"yyyy-MM-dd'T'HH:mm:ss") }

    private fun findDateInRange(inData: AiClaimStatusResponse,
                                beginning: WWDate?,
                    ending: WWDate?
    ): WWDate? {

        var entryDate: String?

        val lineItems = inData.lineItems
        if (lineItems.isNullOrEmpty()) {
            return null
        }

        // Only the first line item's service date is checked. Later items never affect the result.
        entryDate = lineItems[0].serviceDate?.dateTime
        if (entryDate == null) {
            return null
        }
        val lineItemDate = DateHelper.parseDate( entryDate,"yyyy-MM-dd'T'HH:mm:ss")
        // A date before beginning is rejected. So is a date after ending.toNextDay(), which is the
        // value compared here rather than ending itself.
        return if  ( beginning == null ||  lineItemDate < beginning ||
            (ending != null && lineItemDate > ending.toNextDay())
        ) {
            null
        }
        else lineItemDate

    }
}
