/*
 * Declares the login screen's operations on top of BaseLoginUseCase: password and login.gov
 * sign-in, PIN creation and checking, biometric and Auth0 switches, saved credentials, and the
 * help and web URLs. The two login calls return a DataResult that holds either a ClaimBundle,
 * imported here as LoginResponse, or a DataError.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.LoginGov
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import com.elrifen.d_entity.bean.PinCheckResult
import com.elrifen.d_entity.bean.PinCreationResult
import com.elrifen.d_entity.bean.ItemValue as UserCredentials
import io.reactivex.rxjava3.core.Single
import result.DataError
import result.DataResult

interface LoginUseCase : BaseLoginUseCase {
    fun isPasswordShown(): Boolean
    fun resetPin()
    fun fetchLoginConfiguration(): Single<*>
    fun setHostName(hostName: String)
    fun validateNewPin(pin: String): PinCreationResult
    fun getSavedPin(): String
    /**
     * UserCredentials is the ItemValue bean under an import alias, and the result may be null.
     */
    fun getTempUser(): UserCredentials?
    fun getLoginGovAuthUrl(loginGovAuthMode: LoginGov.AuthMode): String
    fun isBiometricsLoginAvailable(): Boolean
    /**
     * The applicant and agent flags are passed with the credentials, and the outcome comes back as
     * a DataResult rather than a bare response.
     */
    fun login(username: String, password: String, applicant: Boolean, agent: Boolean): Single<DataResult<LoginResponse, DataError>>
    fun loginWithGov(govAccessToken: String): Single<DataResult<LoginResponse, DataError>>
    /**
     * Takes the login.gov authorization code, whereas loginWithGov takes an access token; its
     * Single is untyped, so callers must cast what it emits.
     */
    fun getLoginGovToken(govAuthCode: String): Single<*>
    fun forgotUsername(emailAddress: String): Single<*>
    /**
     * Returns a PinCheckResult value rather than a Boolean, so a check can report more than a
     * simple match or mismatch.
     */
    fun checkPin(pin: String): PinCheckResult
    fun resetLoginSettings()
    fun isLoggedIn(): Boolean
    fun getSelfServiceToken(): String
    fun savePin(pin: String)
    fun toggleAuth0(): Boolean
    fun isSelfServiceEnabled(): Boolean
    fun isAuth0Available(): Boolean
    fun isLoginGovEnabled(): Boolean
    fun hasPin(): Boolean
    fun isAuth0LoginEnabled(): Boolean
    fun clearPin()
    fun getSavedCredentials(): Pair<String, String>?
    fun getUsername(): String
    fun isUserSaved(): Boolean
    fun getSupportUrl(): String
    fun setShowPassword(showPassword: Boolean)
    fun getLoginGovHelpUrl(): String
    fun getLoginGovSignUpUrl(): String
    fun getWebUrl(): String

    /**
     * Whether biometric login is switched on in the stored login settings.
     */
    fun isLoginEnabled(): Boolean

    /**
     * Whether biometric login is offered at all.
     */
    fun getLoginOption(): Boolean

    fun setLoginEnabled(enabled: Boolean)

    /**
     * Forgets the saved user name and password.
     */
    fun clearCredentials()

    fun updateLogoutState(loggedOut: Boolean)

    /**
     * True when the profile's reimbursement details don't show the bank account.
     */
    fun isBankHidden(): Boolean
}
