/*
 * Maps a PlansResponse into a list of EnrolledPlan2 beans, one for each plan in input order.
 * mapInput casts the untyped input and calls convert. convert copies each plan's fields onto a new
 * bean, parses three date strings with the pattern MM/dd/yyyy, and turns three text fields into
 * booleans.
 */
package app.mapping

import android.text.TextUtils
import app.dto.PlansResponse
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.a_framework.storage.mappers.EnrolledPlansResultToEntityResultMapper
import java.text.ParseException

class EnrolledPlansMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as PlansResponse)
        } catch (e: EnrolledPlansResultToEntityResultMapper.ParseException) {
            return null
        }
    }

    protected fun convert(inData: PlansResponse): List<EnrolledPlan2> {
        val beans = ArrayList<EnrolledPlan2>()
        inData.plans.forEach { p ->
            val b = EnrolledPlan2()
            b.benefitId = p.planId

            b.amount = p.availableBalance
            b.planId = p.benefitTypeId
            b.planDisplayName = p.claimBy

            // A null or empty date string is skipped, leaving the bean's date at its default. A
            // string that fails to parse sets the date to null explicitly. For example, "" is
            // skipped, while "03/15/2021" matches the pattern.
            if (!TextUtils.isEmpty(p.claimItByDate)) {
                try {
                    b.startDate = WWDate.fromDateFormat(p.claimItByDate, "MM/dd/yyyy")
                } catch (e: ParseException) {
                    b.startDate = null
                }

            }
            if (!TextUtils.isEmpty(p.coverageEndDate)) {
                try {
                    b.endDate = WWDate.fromDateFormat(p.coverageEndDate, "MM/dd/yyyy")
                } catch (e: ParseException) {
                    b.endDate = null

                }

            }
            if (!TextUtils.isEmpty(p.coverageStartDate)) {
                try {
                    b.termDate = WWDate.fromDateFormat(p.coverageStartDate, "MM/dd/yyyy")
                } catch (e: ParseException) {
                    b.termDate = null
                }

            }
            // These checks ignore case, so "yes", "Yes" and "YES" all give true; null or any other
            // text gives false.
            b.active = "YES".equals(p.displayBalance, ignoreCase = true)
            b.coverageLabel = p.hsaCompatible
            b.eligible = "YES".equals(p.isExpired, ignoreCase = true)
            b.employerFunded = "YES".equals(p.isV5Plan, ignoreCase = true)
            b.balance = p.memberAccountId
            b.description = p.planName
            b.planCode = p.planTypeName
            // When paymentOrder is null, sequenceNumber keeps whatever EnrolledPlan2() gives it.
            if (p.paymentOrder != null)
                b.sequenceNumber = p.paymentOrder.toInt()

            beans.add(b)
        }
        return beans
    }
}
