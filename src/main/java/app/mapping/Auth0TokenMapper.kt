/*
 * Builds an Auth0TokenResponseEntity from an Auth0 token DTO, copying the token fields and pulling
 * the user id, MFA type and email out of the decoded ID token by text matching rather than JSON
 * parsing. mapInput casts its input and returns null only when the named mapper exception is
 * thrown.
 */
package app.mapping

import app.dto.Auth0TokenDTO
import app.format.DateFormatter
import com.elrifen.d_entity.bean.Auth0TokenResponseEntity
import com.elrifen.d_entity.bean.MfaType
import com.elrifen.ezreceipts.a_framework.storage.mappers.Auth0TokenResultToEntityResultMapper
import org.apache.commons.lang3.StringUtils

class Auth0TokenMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { toAuthUser(i as Auth0TokenDTO) }
                                          catch(e: Auth0TokenResultToEntityResultMapper.Exception) { null }

    protected fun toAuthUser(i: Auth0TokenDTO): Auth0TokenResponseEntity {
        //Extract id and mfa from ID Token
        val idToken = i.idToken
        val decodedIdToken = DateFormatter.decodePayload(idToken, true)
        // substringBetween returns null when a marker is missing, so id and email can be null; a
        // payload holding "sub":"auth0|abc123" gives the id abc123.
        val id: String? = StringUtils.substringBetween(decodedIdToken, "\"sub\":\"auth0|", "\"")
        // This matches only when mfaEnabled is the last field before the closing brace.
        val mfaStr = StringUtils.substringBetween(decodedIdToken, "\"mfaEnabled\":\"", "\"}")
        val email = StringUtils.substringBetween(decodedIdToken, "\"email\":\"", "\"")
        var mfa: MfaType? = null
        for (mfaType: MfaType in MfaType.values()) {
            if (mfaType.name == mfaStr) {
                mfa = mfaType
                break
            }
        }
        // Names are compared case-sensitively, and a missing or unknown value falls back to
        // SQA_VERIFICATION.
        if (mfa == null) {
            mfa = MfaType.SQA_VERIFICATION
        }

        return Auth0TokenResponseEntity(i.accessToken,
                                        idToken,
                                        i.scope,
                                        i.expiresIn,
                                        i.tokenType,
                                        id,
                                        mfa,
                                        email
        )
    }
}
