package app.mapping

import app.dto.Authenticator
import com.elrifen.d_entity.bean.AuthenticatorEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.AuthenticatorsResultToEntityResultMapper

class AuthenticatorsMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { toAuthenticators(i as List<Authenticator>) }
            catch(e: AuthenticatorsResultToEntityResultMapper.IOException) { null }

    protected fun toAuthenticators(ins: List<Authenticator>): List<AuthenticatorEntity> {
        //Just keep active authenticators
        val activeAuthenticators = ArrayList<Authenticator>()
        for (authenticatorIn: Authenticator in ins) {
            // Inactive authenticators and recovery-code authenticators are left out of the result.
            if (authenticatorIn.isActive() && authenticatorIn.getAuthenticatorType().equals("recovery-code").not()) {
                activeAuthenticators.add(authenticatorIn)
            }
        }

        // Sized to the filtered list, because only the kept entries are mapped.
        val result = ArrayList<AuthenticatorEntity>(activeAuthenticators.size)
        for (authenticatorIn: Authenticator in activeAuthenticators) {
            // A null channel or name becomes an empty string, so the entity never holds null for
            // either.
            val authenticator = AuthenticatorEntity(
                    authenticatorIn.getId(),
                    authenticatorIn.getAuthenticatorType(),
                    authenticatorIn.isActive(),
                    authenticatorIn.getOobChannel() ?: "",
                    authenticatorIn.getName() ?: ""
            )

            result.add(authenticator)
        }

        return result
    }

    companion object
}
