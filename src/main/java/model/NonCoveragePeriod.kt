/*
 * Start date, end date and reason strings, all empty by default, listed by Enrollment.
 */
package model

import java.io.Serializable

class NonCoveragePeriod : Serializable {
    var startDate = ""

    var endDate = ""

    var reason = ""
}
