package model

import java.io.Serializable

/**
 * An enrollment in a plan, with its balances, coverage dates and non-coverage periods.
 */
class Enrollment : Serializable {
    val nonCoveragePeriods: MutableList<NonCoveragePeriod> = ArrayList()

    var plan = Plan()

    var id: Long = 0

    var hsaCompatible = false

    var accountBalance = 0.0

    var availableNow = 0.0

    var investedFunds = 0.0

    var accountType = ""

    var hsaOnCallStatus = ""

    var hsaOnCallOutStandingBalance = 0.0

    var coverageEffectiveDate = ""

    var coverageEndDate = ""

    var claimEndDate: String? = null

    var coverageEndDateDisplayText = ""

    var saveIt = false
}
