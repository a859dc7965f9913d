/*
 * Adds to CareDTO's dependent types and enrollments a dobRequiredForClaims flag, false by default.
 */
package model

class DependentCare2 : CareDTO() {
    var dobRequiredForClaims = false
}
