package app.mapping

import app.translators.AccountAlertMapper
import app.twofactor.ValidationResult
import com.elrifen.d_entity.bean.SingleStatusHolder
import com.google.gson.Gson

/**
 * Reads the JSON answer to an activation link request (verifyActivationLink): the two-factor step
 * that follows, held as the status that lets the self-id step go on.
 */
class ActivationLinkResponseMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? =
        SingleStatusHolder(AccountAlertMapper.mapTwoFactorAuth(Gson().fromJson(input as String, ValidationResult::class.java)))
}
