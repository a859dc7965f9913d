package mapping

import app.mapping.BaseResultMapper
import password.PasswordRulesEntity

/**
 * Turns the password rules of a successful response into a PasswordRulesEntity.
 */
class PasswordRulesResultMapper : BaseResultMapper() {

    @Suppress("UNCHECKED_CAST")
    override fun mapInput(input: Any?): Any? {
        return PasswordRulesEntity(input as List<String>)
    }
}
