/*
 * CareDTO with one added flag, false by default, that SpendingAccount2 holds as healthCare.
 */
package model

class HealthCare2 : CareDTO() {
    var isServiceEndDateRequired = false
}
