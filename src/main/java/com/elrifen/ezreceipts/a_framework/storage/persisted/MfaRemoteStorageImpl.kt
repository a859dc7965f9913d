/*
 * Builds the Rx requests for the multi-factor login steps: listing authenticators, password login,
 * starting a challenge and verifying an out-of-band code. Each method first checks the same
 * configuration flag and returns an immediate Result with error code -2 when it is off. Otherwise
 * it calls an API from the injected registry and maps the raw response. RetrofitErrorMapper turns
 * a thrown error into a Result, and a final mapper specific to that step shapes the result. Client
 * ids and URL templates come from the application instance and its string resources.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.MfaChallengeRequestDTO
import app.format.DateFormatter
import app.holder.RequestFactory
import app.mapping.Auth0GetTokenResponseMapper
import app.mapping.Auth0TokenMapper
import app.mapping.AuthenticatorsMapper
import app.mapping.MfaChallengeResultMapper
import app.mapping.MfaTokenErrorParser
import app.mapping.MfaTokenResultMapper
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single

class MfaRemoteStorageImpl: RequestFactory {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    open class NullPointerException : RuntimeException()

    override fun createRequest(mfaToken: String): Single<Result<*>?>? {
        return try {
            if (DateFormatter.ConfigHolder.isEnabled()) {
                val context = EzReceiptsApp.getInstance()
                // The MFA token is sent as a bearer authorization value.
                val authorization = "Bearer " + mfaToken
                val country = context.getString(ResourceIds2.new_country_code)
                // The token-list URL is built from the country code resource.
                val tokenURL = WageHttpRequest.getAuth0UrlTemplate(country)
                apiEndpointProvider.getTokenApi().getTokenList(authorization, tokenURL)
                    .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(AuthenticatorsMapper()) as Single<Result<*>?>
                } else {
       Single.just(Result<Any>(ErrorEntity(-2)))
            }
        } catch(me: NullPointerException) {
          null
        }
    }

    override fun createPost(username: String, password: String): Single<Result<*>?>? {
        return if(DateFormatter.ConfigHolder.isEnabled()) {
            val context = EzReceiptsApp.getInstance()
            apiEndpointProvider.getTokenApi()
                .login(username, password, "http://auth0.com/oauth/grant-type/password-realm",
                    context.secondaryServerClient.clientId,
                    "member-credentials-authentication",
                    "https://api.identity.example",
                    "openid profile email enroll read:authenticators remove:authenticators",
                    WageHttpRequest.getAuth0UrlTemplate(context.getString(ResourceIds2.auth0_passwordless_url_template)))
                .map(MfaTokenErrorParser())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(MfaTokenResultMapper()) as Single<Result<*>?>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))


        }
    }

    override fun createPut(mfaToken: String, challengeType: String): Single<Result<*>?>? {
        return if(DateFormatter.ConfigHolder.isEnabled()) {
            val context = EzReceiptsApp.getInstance()
            // The challenge body pairs the secondary client id with the requested challenge type
            // and the MFA token.
            val input = MfaChallengeRequestDTO(
                context.getSecondaryServerClient().getClientId(),
                challengeType, mfaToken
            )
            val MfaAuth0URLTemplate = context.getString(ResourceIds2.mfa_authenticate_auth0_url_template)
            // The authenticate URL comes from its own resource template, not from the passwordless
            // template used by login and verification.
            val auth0URLTemplate: String = WageHttpRequest.getAuth0UrlTemplate(MfaAuth0URLTemplate)
            apiEndpointProvider.getTokenApi().refreshToken(input, auth0URLTemplate)
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(MfaChallengeResultMapper()) as Single<Result<*>?>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    override fun createRequestWithFlag(bindingCode: String, isEnrollment: Boolean, mfaToken: String, oobCode: String): Single<Result<*>?>? {
        return  if (DateFormatter.ConfigHolder.isEnabled()) {
            val context = EzReceiptsApp.getInstance()
            // Verification sends the MFA token, the out-of-band code and the binding code with the
            // mfa-oob grant. Auth0GetTokenResponseMapper and then Auth0TokenMapper turn the reply
            // into the token result.
            apiEndpointProvider.getLoginApi().verifyMfa(
                mfaToken, oobCode, bindingCode, context.secondaryServerClient.clientId,
                "http://auth0.com/oauth/grant-type/mfa-oob",
                WageHttpRequest.getAuth0UrlTemplate(context.getString(ResourceIds2.auth0_passwordless_url_template))
            )
                .map(Auth0GetTokenResponseMapper())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(Auth0TokenMapper()) as Single<Result<*>?>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
    }
    }

    companion object
}
