/*
 * Mutable commuter card benefit, tagged with the commuter-card benefit type: spending limit,
 * vendor, card, billing cycle, mailing address and balance.
 */
package app.home.model

import java.io.Serializable

class CommuterCardBenefit : BenefitItem(BenefitType.BENEFIT_TYPE_COMMUTER_CARD), Serializable {
    var monthlyLimit = 0.0
    var vendorName = ""
    var cardId = ""
    var cycleDay = -1

    var address = ""
    var city = ""
    var state = ""
    var zipCode = ""
    var phone = ""

    var balance = 0.0
}
