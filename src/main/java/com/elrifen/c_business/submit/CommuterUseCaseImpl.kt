/*
 * Exposes commuter-claim data through ExpenseReportView by combining the current claim from
 * currentClaimRepository, account data from commuterRepository and a time value from
 * timeRepository. getLines builds a summary for the account matching the current claim, while
 * getAttachments turns every account into a StatementEntry. Injection must finish before any call,
 * since reading an unset lateinit field throws.
 */
package com.elrifen.c_business.submit

import app.statements.state.StatementEntry
import app.util.date.ClaimSummaryBuilder
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.CommuterClaimDetail as CommuterClaimEntity
import deeplink.CommuterDeepLinkParams
import server.Context2
import server.PreferenceHolder
import server.Range
import state.ExpenseReportView
import javax.inject.Inject

class CommuterUseCaseImpl : ExpenseReportView {
    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var commuterRepository: Context2

    @Inject
    lateinit var timeRepository: Range


    override fun getSummary(): CommuterDeepLinkParams? = commuterRepository.persistence

    override fun getLines(): List<StatementEntry> {
            // Takes the first account whose benefitId equals the current claim's sequenceNumber.
            // No accounts or no match yields an empty list, and the cast throws if the current
            // claim is not a CommuterClaimEntity.
            return (commuterRepository.preferences?.header?.accounts ?: emptyList()).firstOrNull { account ->
                val c = (currentClaimRepository.get() as CommuterClaimEntity)
                account.benefitId == c.sequenceNumber
            }
                ?.let {
                    ClaimSummaryBuilder.build(
                        it.claim,
                        timeRepository.max
                    )
                } ?: emptyList()
        }

    override fun isEligible(): Boolean {
        // Only claim types 1 and 3 qualify
        val type = currentClaimRepository.get().claimType
        // Compares ordinal positions, so reordering the enum's constants changes eligibility; a
        // null type gives false.
        return type?.ordinal == 1 || type?.ordinal == 3
    }

    override fun setStatus(benefitMonthEntity: CommuterBenefitData.BenefitEntity.BenefitMonthEntity) {
        (currentClaimRepository.get() as CommuterClaimEntity).setType(benefitMonthEntity)
    }

    override fun getAttachments(): List<StatementEntry> {
            val summary = commuterRepository.preferences
            // Null preferences, header or accounts all give an empty list, not null.
            return summary?.header?.accounts?.map {
                StatementEntry().apply {
                    reference = it.benefitId.toString()
                    description = it.descriptor
                    amount = it.monthlyAmount
                    benefitMonths = it.benefitMonths
                }
            } ?: emptyList()
        }

    // Nothing in the program records submit attempts of a commuter claim.
    override fun getAmount(): Int = 0
}
