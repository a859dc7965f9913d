package app.mapping

import app.translators.AccountAlertMapper
import app.twofactor.ValidationResult
import com.google.gson.Gson

/**
 * Reads the JSON answer to the self-id submission (updateSelfId): the next two-factor step, with its token, delivery options and link.
 */
class SelfIdUpdateResponseMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? =
        AccountAlertMapper.mapTwoFactorAuth(Gson().fromJson(input as String, ValidationResult::class.java))
}
