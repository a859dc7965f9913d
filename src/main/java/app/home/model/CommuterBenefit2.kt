/*
 * Mutable commuter benefit tagged BENEFIT_TYPE_COMMUTER; fields start at zero, -1 or empty until
 * assigned.
 */
package app.home.model

import java.io.Serializable

class CommuterBenefit2 : BenefitItem(BenefitType.BENEFIT_TYPE_COMMUTER), Serializable {
    var amount = 0.0
    var expirationTime: Long = -1
    var cardNumber = ""
    var status = ""
}
