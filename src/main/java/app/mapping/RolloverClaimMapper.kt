/*
 * Converts one `ClaimsPage` into a `ClaimListData`, copying the page counts and building one
 * `RolloverClaim` per input claim in input order. `mapInput` casts the untyped input and delegates
 * to `mapClaim`, which fills a set of nested entity objects for each claim. `toAmount` turns each
 * money value into a two-decimal `BigDecimal`. Source and target field names differ, so the
 * pairings below are what consumers of the entity depend on.
 */
package app.mapping

import app.dto.ClaimsPage
import app.dto.MoneyAmount
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.LabeledId
import com.elrifen.d_entity.bean.NameParts
import com.elrifen.d_entity.bean.PaymentEntity
import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.RolloverClaimExpenseType
import com.elrifen.d_entity.bean.Summary
import com.elrifen.ezreceipts.a_framework.storage.mappers.`RolloverClaimHeaderResultToEntityResultMapper$IOException` as MapperException
import java.math.BigDecimal
import java.math.RoundingMode

class RolloverClaimMapper : BaseResultMapper() {
    override fun mapInput(o: Any?): Any? {
        try {
            return mapClaim(o as ClaimsPage)
        } catch (ex: MapperException) {
            return null
        }
    }

    /**
     * `BigDecimal.valueOf` goes through the number's decimal string, and `HALF_EVEN` rounds ties
     * to the even digit. So 12.345 becomes 12.34, 12.355 becomes 12.36, and 7 becomes 7.00. The
     * description passes through unchanged.
     */
    private fun toAmount(e: MoneyAmount): com.elrifen.d_entity.bean.MoneyAmount {
        try {
            val bd =
                BigDecimal.valueOf(e.amount).setScale(2, RoundingMode.HALF_EVEN)
            return com.elrifen.d_entity.bean.MoneyAmount(bd, e.description)
        } catch (ex: MapperException) {
            return com.elrifen.d_entity.bean.MoneyAmount()
        }
    }

    /**
     * `numberOfHiddenClaims` and `totalRecordCount` are copied as given, not recomputed from the
     * list below. An empty `claims` list yields an empty `claims` list on the result.
     */
    protected fun mapClaim(inData: ClaimsPage): ClaimListData {
        val claimListData = ClaimListData()

        claimListData.numberOfHiddenClaims = inData.numberOfHiddenClaims
        claimListData.totalCount = inData.totalRecordCount

        val claimsList: MutableList<RolloverClaim> = ArrayList()

        for (r in inData.claims) {
            val claim = RolloverClaim()

            // These six scalar fields are copied into differently named entity fields without
            // conversion: the processed date into `reason`, the service start into `note`, and the
            // service end into `description`.
            claim.claimId = r.rolloverClaimDetailId
            claim.enabled = r.hiddenFlag
            claim.claimNumber = r.claimNumber
            claim.reason = r.processedDate
            claim.note = r.serviceStartDate
            claim.description = r.serviceEndDate

            // The nine payment categories fill the numbered slots in a fixed order, from card in
            // process (first) through unprocessed claim (ninth). Reordering these lines changes
            // what each slot means to consumers.
            val payments = PaymentEntity()
            payments.firstPayment = toAmount(r.payments.cardInProcess)
            payments.secondPayment = toAmount(r.payments.cardProcessed)
            payments.thirdPayment = toAmount(r.payments.pmbInProcess)
            payments.fourthPayment = toAmount(r.payments.pmbProcessed)
            payments.fifthPayment = toAmount(r.payments.pmpInProcess)
            payments.sixthPayment = toAmount(r.payments.pmpProcessed)
            payments.seventhPayment = toAmount(r.payments.recovered)
            payments.eighthPayment = toAmount(r.payments.totalOutOfPocket)
            payments.ninthPayment = toAmount(r.payments.unprocessedClaim)
            claim.claimExpenses = payments


            // Name slots are filled as third = last name, first = employer name and second = first
            // name.
            val employee = NameParts()
            employee.setThird(r.employee.lastName)
            employee.setFirst(r.employee.employerName)
            employee.setSecond(r.employee.firstName)
            claim.rolloverClaimDetail = employee

            val labeledId = LabeledId()
            labeledId.setId(r.carrier.id)
            labeledId.label = r.carrier.name
            claim.claimInfo = labeledId

            val rolloverClaimExpenseType = RolloverClaimExpenseType()
            rolloverClaimExpenseType.typeCode = r.expenseType.category
            // `amount` on the expense type receives the expense type's `id`, while `typeCode` gets
            // the category.
            rolloverClaimExpenseType.amount = r.expenseType.id
            rolloverClaimExpenseType.typeName = r.expenseType.name
            claim.expenseType = rolloverClaimExpenseType

            val dependentEntity = DependentEntity()
            // The patient and provider string fields fall back to an empty string. These entity
            // fields therefore never hold null, unlike the claim fields copied above.
            dependentEntity.nameSuffix = r.patient.displayName ?: ""
            dependentEntity.firstName = r.patient.firstName ?: ""
            dependentEntity.lastName = r.patient.lastName ?: ""
            dependentEntity.relationshipCode = r.patient.relationship ?: ""
            claim.activity = dependentEntity

            val summary = Summary()
            summary.name = r.serviceProvider.name ?: ""
            summary.address = r.serviceProvider.address ?: ""
            summary.city = r.serviceProvider.city ?: ""
            summary.state = r.serviceProvider.state ?: ""
            summary.zip = r.serviceProvider.zip ?: ""
            summary.phone = r.serviceProvider.phone ?: ""
            claim.summary = summary


            claimsList.add(claim)
        }

        claimListData.claims = claimsList

        return claimListData
    }

}
