/*
 * Converts CommuterBenefitData into a Commuter, returning null for null input. Four flags are
 * copied first, then one CommuterBenefit is built per commuter account, filled with its months,
 * expense types and providers, and added to the Commuter's benefits.
 */
package app.storage

import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.ezreceipts.bean.BenefitExpenseType
import com.elrifen.ezreceipts.bean.BenefitMonth
import com.elrifen.ezreceipts.bean.Commuter
import com.elrifen.ezreceipts.bean.CommuterBenefit
import com.elrifen.d_entity.bean.WWDate

class CommuterTranslator {
    companion object {
        fun translate(commuterData: CommuterBenefitData?): Commuter? {
            if (commuterData == null) return null
            // The commuter@ label lets the nested apply blocks reach this Commuter's benefits,
            // because inside them the bare this is a CommuterBenefit or an even deeper object.
            return Commuter().apply commuter@{
                setTransitOrVanpoolPmbAllowed(commuterData.isTransitOrVanpoolPmbAllowed)
                setHasElectionsOrEnrollments(commuterData.hasElectionsOrEnrollments())
                setParkingPmbAllowed(commuterData.isParkingPmbAllowed)
                setShowFirstAndLastNameEntryFields(commuterData.isShowFirstAndLastNameEntryFields)
                commuterData.commuterAccounts.forEach {
                    CommuterBenefit().apply {
                        id =  it.id
                        name = it.name
                        availableBalance = it.availableBalance
                        isOlderThanSixMonthsPmbActivity = it.isOlderThanSixMonthsPmbActivity
                        it.months.forEach { m ->
                            BenefitMonth().apply {
                                balance = m.balance
                                // Month strings are parsed with the MMMM yyyy pattern, so each
                                // must be a full month name followed by a four-digit year.
                                date = WWDate.fromDateFormat(m.date, "MMMM yyyy")
                                // Each month is added only after its balance and date are set, in
                                // the same order as the account's months.
                                benefitMonths.add(this)
                            }
                        }
                        it.expenseTypes.forEach { exp ->
                            BenefitExpenseType().apply {
                                expenseName = exp.expenseName
                                id = exp.id
                                benefitExpenseTypes.add(this)
                            }
                        }
                        providers.addAll(it.providers)
                        this@commuter.benefits.add(this)
                    }
                }
            }
        }
    }
}
