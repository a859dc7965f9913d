package app.billing

import java.io.Serializable

/**
 * Every part starts empty. countryCode comes last, so the six-part form used by the mappers leaves
 * it empty.
 */
data class AddressInfo(
    var city: String = "",
    var state: String = "",
    var street1: String = "",
    var street2: String = "",
    var zip: String = "",
    var zip4: String = "",
    var countryCode: String = ""
) : Serializable
