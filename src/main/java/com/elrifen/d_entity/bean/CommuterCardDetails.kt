package com.elrifen.d_entity.bean

/**
 * A commuter card as the home screen lists it: the vendor, the monthly limit and cycle day, the
 * mailing address and the balance.
 */
class CommuterCardDetails : BaseBenefitEntity() {
    var vendorName: String = ""
    var monthlyLimit: Double = 0.0
    var cycleDay: Int = -1
    var address: String = ""
    var city: String = ""
    var state: String = ""
    var zipCode: String = ""
    var balance: Double = 0.0
    var cardId: String = ""

    override fun getLabel(): String {
        return vendorName
    }
}
