/*
 * Runs the app's remote login calls and turns each HTTP reply into a `Result` for the caller.
 * Every public method first checks `ConfigHolder.isConnected()` and, when offline, returns a
 * `Result` wrapping `ErrorEntity(-2)` without touching the network. Otherwise it builds a request
 * on `apiEndpointProvider.loginApi` and chains mappers: a response mapper, `RetrofitErrorMapper`
 * for stream errors, then a result mapper. The basic-auth login and the access-token login share
 * one shape: capture the user-token cookie into `userToken`, parse error bodies, branch on the
 * error code to build a `ClaimBundle` variant, then apply `LoginResultMapper`. The government code
 * exchange adds a nonce check at the end.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.functions.Function
import app.format.ConfigHolder
import analytics.AnalyticsProvider
import app.api.ApiRegistry
import app.dto.CustomerServiceAlertResponse
import app.dto.PasswordRecoveryDTO
import app.dto.PendingActionsDTO
import model.UserProfile2
import result.ErrorEntity
import result.Result
import app.twofactor.ValidationResult
import storage.LoginApiRemoteStorage
import app.mapping.Auth0GetTokenResponseMapper
import app.mapping.Auth0PendingActionsResponseMapper
import app.mapping.Auth0TokenMapper
import app.mapping.GovLoginAuthTokenMapper
import app.mapping.LoginAuth0TokenResultMapper
import app.mapping.LoginErrorResponseParser
import app.mapping.LoginGovErrorParser
import app.mapping.LoginResultMapper
import app.mapping.PendingActionsMapper
import app.mapping.TextOptionsCall
import app.translators.AccountAlertMapper
import app.translators.UserProfileMapper
import android.util.Base64
import com.google.gson.Gson
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.CodedException
import com.elrifen.d_entity.bean.GetGovLoginAuthTokenEntity
import com.elrifen.d_entity.bean.GovLoginAuthTokenEntity
import com.elrifen.d_entity.bean.GovLoginExternalRedirect
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.api.parser.UserProfileParser as UserProfileXmlParser
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import com.elrifen.framework.comm.RedirectMessage
import com.elrifen.framework.comm.ExtendedMessage
import java.util.Locale
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/**
 * Both injected fields must be set before any method is called, since every online path
 * dereferences `apiEndpointProvider` and the `login` failure branches use
 * `firebaseAnalyticsProvider`.
 */
internal class LoginApiRemoteStorageImpl : LoginApiRemoteStorage {
    @Inject lateinit var apiEndpointProvider: ApiRegistry

    @Inject lateinit var firebaseAnalyticsProvider: AnalyticsProvider

    /**
     * Written by `userTokenMapper` while a response is mapped and read a few steps later in the
     * same chain to fill `clientConfigUrl`. If a response carries no matching cookie, the value
     * from an earlier call, or the initial empty string, is kept.
     */
    private var userToken: String = ""

    override fun login(loginToken: String, isRegistered: Boolean, isClaim: Boolean): Single<Any> {
        // `isRegistered` is checked first, so when both flags are true the type is "2". Only when
        // both are false is it "1".
        val type = when {
            isRegistered -> "2"
            isClaim -> "3"
            else -> "1"
        }

        return if (ConfigHolder.isConnected()) {
            // The login token is sent as a Basic authorization header. The error parser runs after
            // cookie capture, so the token is stored even for failed logins that set the cookie.
            apiEndpointProvider.loginApi
                    .getLogonType(basicAuthorization(loginToken), type, WageHttpRequest.getUrlTemplate(ResourceIds2.loginUrl))
                    .map(userTokenMapper())
                    .map(LoginErrorResponseParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .cast(ResponseResult::class.java)
                    .map(Function { result: ResponseResult ->
                        if (result.isSuccess) {
                            // On success the body is an XML document held as a string. It is
                            // re-read as bytes by the profile parser and cast to `UserProfile2`.
                            val userProfile: UserProfile2? = UserProfileXmlParser((result.data as String).toByteArray().inputStream()).parse() as UserProfile2
                            val bean = UserProfileMapper.mapUserProfile(userProfile!!)
                            // Attaches the cookie value captured from this response's headers,
                            // which `userTokenMapper` stored moments earlier in the chain.
                            bean.clientConfigUrl = userToken
                            ResponseResult(ClaimBundle(bean))
                        } else if (result.error.code == 419)
                            // nullable-flag overload
                            ResponseResult(ClaimBundle(true as Boolean?))
                        else if (result.error.code == 417) {
                            // For code 417 the error description is itself JSON. It is parsed into
                            // `CustomerServiceAlertResponse`, and its alert becomes both the
                            // analytics failure record and the bundle payload.
                            val customerServiceAlert = AccountAlertMapper.mapCustomerServiceAlert(Gson().fromJson(result.error.description, CustomerServiceAlertResponse::class.java).customerServiceAlert)
                            firebaseAnalyticsProvider.recordLoginFailure(CodedException(customerServiceAlert.label, customerServiceAlert.message))
                            ResponseResult(ClaimBundle(customerServiceAlert))
                        } else if (result.error.code == 4017) {
                            // Code 4017 relies on the error object being an `ExtendedMessage`,
                            // from which the wrong-app alert is built.
                            val wrongAppAlert = AccountAlertMapper.mapWrongAppAlert(result.error as ExtendedMessage)
                            firebaseAnalyticsProvider.recordLoginFailure(CodedException(wrongAppAlert.title, wrongAppAlert.message))
                            ResponseResult(ClaimBundle(wrongAppAlert))
                        } else if (result.error.code == 412) {
                            // Code 412 parses the description as a two-factor `ValidationResult`.
                            // Unlike the neighbouring branches, no login failure is recorded for
                            // it.
                            val responseBody = Gson().fromJson(result.error.description, ValidationResult::class.java)
                            val twoFactorAuth = AccountAlertMapper.mapTwoFactorAuth(responseBody)
                            ResponseResult(ClaimBundle(twoFactorAuth))
                        } else if (result.error.code == 409) {
                            // Code 409 expects the error to be a `RedirectMessage` describing
                            // clashing accounts.
                            val clashedAccounts = AccountAlertMapper.mapClashedAccounts(result.error as RedirectMessage)
                            firebaseAnalyticsProvider.recordLoginFailure(CodedException(clashedAccounts.title, clashedAccounts.message))
                            ResponseResult(ClaimBundle(clashedAccounts))
                        } else {
                            // Any other code is logged with its title and paragraph. It is
                            // returned as a plain error result rather than a `ClaimBundle`, so
                            // `LoginResultMapper` receives the raw `ExtendedMessage`.
                            firebaseAnalyticsProvider.recordLoginFailure(CodedException(result.error.title, result.error.paragraph))
                            ResponseResult(result.error as ExtendedMessage)
                        }
                    }).map(LoginResultMapper())
        } else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    /**
     * Exchanges username and password for an Auth0 token. `secureAppOpened` switches both the
     * client id and the requested scope set together.
     */
    override fun loginWithAuth0(username: String, password: String, secureAppOpened: Boolean): Single<Any> {
        return if (ConfigHolder.isConnected()) {
            val app = EzReceiptsApp.getInstance()
            val userCredentialsApi = apiEndpointProvider.loginApi

            val serverClient = when {
                secureAppOpened -> app.secondaryServerClient.secureClientId
                else -> app.secondaryServerClient.clientId
            }

            val scope = when {
                secureAppOpened -> "openid profile email enroll read:authenticators remove:authenticators"
                else -> "read:credential update:credential create:credential_email openid"
            }

            // Grant type, realm and audience are fixed literals here. The token URL comes from the
            // app's string resources through `getAuth0UrlTemplate`.
            userCredentialsApi
                    .login(username, password, "http://auth0.com/oauth/grant-type/password-realm", serverClient, "member-credentials-authentication", "https://api.auth-audience.example", scope, WageHttpRequest.getAuth0UrlTemplate(app.getString(ResourceIds2.auth0TokenUrl)))
                    .map(Auth0GetTokenResponseMapper())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(Auth0TokenMapper())
        } else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun loginWithAuth0Token(auth0Token: String): Single<Any> {
        return if (ConfigHolder.isConnected())
            // Wraps the Auth0 token as a Bearer header and reuses the shared access-token login
            // pipeline.
            loginWithAccessToken(bearerAuthorization(auth0Token), WageHttpRequest.getUrlTemplate(ResourceIds2.accessTokenLoginUrl))
        else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun recoverPassword(emailAddress: String): Single<Any> {
        return if (ConfigHolder.isConnected()) {
            val app = EzReceiptsApp.getInstance()
            // Sends a `PasswordRecoveryDTO` with the fixed role "MEMBER" to the external APIM
            // recovery URL. The generic `DefaultHttpRequest` mapper is applied before
            // `TextOptionsCall`.
            apiEndpointProvider.loginApi
                    .setSettings(PasswordRecoveryDTO(emailAddress, "MEMBER"), WageHttpRequest.getAuth0ExternalApimUrlTemplate(app.getString(ResourceIds2.passwordRecoveryUrl)))
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsCall())
        } else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun updatePendingActions(auth0Token: String, id: String): Single<Any> {

        return if (ConfigHolder.isConnected()) {
            val app = EzReceiptsApp.getInstance()
            // The header is built inline with the same "Bearer " prefix that `bearerAuthorization`
            // produces. The pending action id is sent in a `PendingActionsDTO` body.
            apiEndpointProvider.loginApi
                    .updateSettingsWithPayload("Bearer $auth0Token", PendingActionsDTO(id), WageHttpRequest.getAuth0ExternalApimUrlTemplate(app.getString(ResourceIds2.pendingActionsUrl)))
                    .map(Auth0PendingActionsResponseMapper())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(PendingActionsMapper())
        } else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun getAuth0Authorization(auth0Token: String): Single<Any> {
        return if (ConfigHolder.isConnected()) {
            val app = EzReceiptsApp.getInstance()
            // Fetches authorization for an Auth0 token and maps the reply through
            // `LoginAuth0TokenResultMapper`.
            apiEndpointProvider.loginApi
                    .getAuthorization("Bearer $auth0Token", WageHttpRequest.getAuth0ExternalApimUrlTemplate(app.getString(ResourceIds2.auth0AuthorizationUrl)))
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(LoginAuth0TokenResultMapper())
        } else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun loginWithGov(govLogin: String): Single<Any> {
        return if (ConfigHolder.isConnected())
            // The government login string is Base64-encoded without line breaks and sent as the
            // header value with no scheme prefix, unlike the "Basic " form used by `login`.
            loginWithAccessToken(Base64.encodeToString(govLogin.toByteArray(), Base64.NO_WRAP), WageHttpRequest.getUrlTemplate(ResourceIds2.govLoginUrl))
        else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    /**
     * Shared by Auth0-token and government login. It mirrors `login`'s pipeline but records no
     * analytics and adds government-specific error codes.
     */
    private fun loginWithAccessToken(headerInfo: String, branch: String): Single<Any> = apiEndpointProvider.loginApi
            .getAuthorizationText(headerInfo, branch)
            .map(userTokenMapper())
            .map(LoginErrorResponseParser())
            .onErrorReturn(RetrofitErrorMapper()::mapError)
            .cast(ResponseResult::class.java)
            .map(Function { result: ResponseResult ->
                if (result.isSuccess) {
                    // The profile is parsed from the XML body exactly as in `login`.
                    val userProfile = UserProfileXmlParser(
                            (result.data as String).toByteArray().inputStream()).parse() as UserProfile2
                    val bean = UserProfileMapper.mapUserProfile(userProfile)
                    bean.clientConfigUrl = userToken
                    ResponseResult(ClaimBundle(bean))
                } else {
                    // Branches return early with `return@Function`, so only the first matching
                    // code applies. Unmatched codes reach the final error line.
                    if (result.error.code == 419)
                        // nullable-flag overload
                        return@Function ResponseResult(ClaimBundle(true as Boolean?))
                    if (result.error.code == 417) {
                        val customerServiceAlert = AccountAlertMapper.mapCustomerServiceAlert(Gson().fromJson(result.error.description, CustomerServiceAlertResponse::class.java).customerServiceAlert)
                        return@Function ResponseResult(ClaimBundle(customerServiceAlert))
                    }
                    if (result.error.code == 4017) {
                        val wrongAppAlert = AccountAlertMapper.mapWrongAppAlert(result.error as ExtendedMessage)
                        return@Function ResponseResult(ClaimBundle(wrongAppAlert))
                    }
                    // Codes 40733 and 40722 both yield an external redirect built from the web URL
                    // in the error. The boolean is true only for 40733.
                    if (result.error.code == 40733 || result.error.code == 40722) {
                        val broker = AccountAlertMapper.extractWebUrl(result.error as ExtendedMessage)
                        val bean = GovLoginExternalRedirect(broker, result.error.code == 40733)
                        return@Function ResponseResult(ClaimBundle(bean))
                    }
                    if (result.error.code == 40723)
                        // Code 40723 uses the non-nullable `Boolean` constructor, a different
                        // overload from the 419 branch.
                        return@Function ResponseResult(ClaimBundle(true))
                    if (result.error.code == 40735)
                        // Codes 40735 and 40734 return an empty bundle with only the approved or
                        // declined flag set.
                        return@Function ResponseResult(ClaimBundle().apply { setApproved(true) })
                    if (result.error.code == 40734)
                        return@Function ResponseResult(ClaimBundle().apply { setDeclined(true) })
                    // Unrecognised codes pass the error through as an `ExtendedMessage`.
                    ResponseResult(result.error as ExtendedMessage)
                }
            })
            .map(LoginResultMapper())

    override fun getGovLoginAuthToken(getGovLoginAuthTokenEntity: GetGovLoginAuthTokenEntity): Single<Any> {
        // The token URL is the government base URL from `secondaryServerClient` joined to a
        // resource path. The code, grant type and PKCE code verifier are exchanged there.
        return if (ConfigHolder.isConnected()) (EzReceiptsApp.getInstance().secondaryServerClient.govLoginBaseUrl +
                EzReceiptsApp.getInstance().getString(ResourceIds2.govLoginTokenUrl))
                .let { url ->
                    apiEndpointProvider.loginApi.exchangeCode(url, getGovLoginAuthTokenEntity.grantType, getGovLoginAuthTokenEntity.code, getGovLoginAuthTokenEntity.codeVerifier)
                            .map(LoginGovErrorParser())
                            .onErrorReturn(RetrofitErrorMapper()::mapError)
                            .map(GovLoginAuthTokenMapper()) as Single<Result<GovLoginAuthTokenEntity>>
                }.flatMap(NonceValidator(getGovLoginAuthTokenEntity))
        else Single.just(Result<Any>(ErrorEntity(-2)))
    }

    /**
     * Example: "ab" encodes to "YWI=", giving "Basic YWI=". `NO_WRAP` keeps Base64 from inserting
     * a newline into the header.
     */
    private fun basicAuthorization(entity: String): String =
            ("Basic " + Base64.encodeToString(entity.toByteArray(), Base64.NO_WRAP))

    private fun bearerAuthorization(entity: String): String =
            "Bearer $entity"

    // Keeps the user token cookie from the Set-Cookie headers
    private fun userTokenMapper() =
            Function { response: Response<String?> ->
                response.headers().values("Set-Cookie").forEach {
                    // The match is case-insensitive and anywhere in the header. When several
                    // cookies match, the last one processed wins.
                    if (it.lowercase(Locale.US).contains("usertoken")) {
                        // Keeps only the text before the first semicolon, trimmed of control and
                        // space characters. For example, "UserToken=abc; Path=/" is stored as
                        // "UserToken=abc".
                        val cookieValue = it.substring(0, it.indexOf(";")).trim { c -> c <= ' ' }
                        userToken = cookieValue
                    }
                }
                // The response itself passes through unchanged; this step exists only for its side
                // effect on `userToken`.
                response
            }

    // Rejects a successful token whose nonce differs from the one of the request
    private class NonceValidator(private val request: GetGovLoginAuthTokenEntity) :
            Function<Result<GovLoginAuthTokenEntity>, SingleSource<Result<GovLoginAuthTokenEntity>>> {
        /**
         * Only successful results are checked, so failures pass through untouched. A missing
         * `decodedIdToken` yields a null nonce, which counts as a mismatch unless the request
         * nonce is also null. On a mismatch a new error result with the localized nonce title and
         * message replaces the token.
         */
        override fun apply(result: Result<GovLoginAuthTokenEntity>): SingleSource<Result<GovLoginAuthTokenEntity>> =
                if (result.isSuccess && (result.data as GovLoginAuthTokenEntity).decodedIdToken?.nonce != request.nonce)
                    Single.just(Result(ErrorEntity().apply {
                        setTitle(EzReceiptsApp.getInstance().getString(ResourceIds2.nonceErrorTitle))
                        setMessage(EzReceiptsApp.getInstance().getString(ResourceIds2.nonceErrorMessage))
                    }
                    ))
                else Single.just(result)
    }

    companion object
}
