/*
 * Mutable record of one enrolled plan, tagged with the enrolled-plan benefit type: contribution,
 * flags, ids, coverage text and a DirectPayType status. Ids and startDate/endDate default to -1,
 * while effectiveDate and termDate are strings.
 */
package app.home.model

import java.io.Serializable

class EnrolledPlanBenefit : BenefitItem(BenefitType.BENEFIT_TYPE_ENROLLED_PLAN), Serializable {
    var contribution = 0.0
    var active = false
    var autoRenew = false
    var paused = false
    var planId: Long = -1
    var planName = ""
    var startDate: Long = -1
    var endDate: Long = -1
    var employerName = ""
    var policyNumber = ""
    var memberId = ""
    var coverageLevel = ""
    var coverageTier = ""
    var beneficiary = ""
    var status = DirectPayType.NONE

    /**
     * A whole Long here, unlike CommuterCardBenefit's Double balance.
     */
    var balance: Long = 0
    var planCode = ""
    var effectiveDate = ""
    var category = ""
    var coverageLabel = ""
    var description = ""
    var termDate = ""
    var eligible = false
    /** Id of the enrollment this plan belongs to (matched against EnrollmentInfo.id). */
    var enrollmentId: Long = -1
}
