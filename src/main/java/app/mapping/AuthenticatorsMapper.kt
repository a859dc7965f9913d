/*
 * Converts authenticator DTOs into AuthenticatorEntity objects, keeping only active ones that are
 * not recovery codes. mapInput casts the input to a list and returns null only when the named
 * mapper exception is thrown.
 */
package app.mapping

import app.dto.AuthenticatorDTO
import com.elrifen.d_entity.bean.AuthenticatorEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.AuthenticatorsResultToEntityResultMapper

class AuthenticatorsMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { toAuthenticators(i as List<AuthenticatorDTO>) }
            catch(e: AuthenticatorsResultToEntityResultMapper.IOException) { null }

    protected fun toAuthenticators(ins: List<AuthenticatorDTO>): List<AuthenticatorEntity> {
        //Just keep active authenticators
        val activeAuthenticators = ArrayList<AuthenticatorDTO>()
        for (authenticatorIn: AuthenticatorDTO in ins) {
            // The type check is an exact, case-sensitive match. Every entity built below therefore
            // has isActive true, and the input order is kept.
            if (authenticatorIn.isActive && authenticatorIn.authenticatorType.equals("recovery-code").not()) {
                activeAuthenticators.add(authenticatorIn)
            }
        }

        val result = ArrayList<AuthenticatorEntity>(activeAuthenticators.size)
        for (authenticatorIn: AuthenticatorDTO in activeAuthenticators) {
            // A null oobChannel or name becomes an empty string.
            val authenticator = AuthenticatorEntity(
                    authenticatorIn.id,
                    authenticatorIn.authenticatorType,
                    authenticatorIn.isActive,
                    authenticatorIn.oobChannel ?: "",
                    authenticatorIn.name ?: ""
            )

            result.add(authenticator)
        }

        return result
    }

    companion object
}
