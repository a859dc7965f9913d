package app.mapping

import app.translators.AccountAlertMapper
import app.twofactor.ValidationResult
import com.google.gson.Gson

/**
 * Reads the JSON answer to a pin delivery request (requestPinDelivery): the two-factor step that follows.
 */
class PinDeliveryResponseMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? =
        AccountAlertMapper.mapTwoFactorAuth(Gson().fromJson(input as String, ValidationResult::class.java))
}
