/*
 * One entry of Plan.explicitlyNamedDependents: a dependent id with start and end date strings.
 */
package model

import java.io.Serializable

class ExplicitlyNamedDependent : Serializable {
    var dependentId: Long = 0

    var startDate = ""

    var endDate = ""
}
