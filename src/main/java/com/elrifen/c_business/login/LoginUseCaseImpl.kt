package com.elrifen.c_business.login

import auth.PkceHelper
import com.elrifen.d_entity.bean.LoginGov
import com.elrifen.d_entity.bean.GovSettingsEntity as LoginGovConfig
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import com.elrifen.d_entity.bean.MfaType
import com.elrifen.d_entity.bean.Auth0PendingActionsResponseEntity as PendingActions
import com.elrifen.d_entity.bean.Auth0TokenResponseEntity as AuthTokens
import com.elrifen.d_entity.bean.LoginOptions as Password
import com.elrifen.d_entity.bean.PinCheckResult
import com.elrifen.d_entity.bean.PinCreationResult
import com.elrifen.d_entity.bean.GetGovLoginAuthTokenEntity as TokenRequest
import com.elrifen.d_entity.bean.TwoFaAuthWrapper as TwoFaState
import com.elrifen.d_entity.bean.ItemValue as UserCredentials
import java.util.Locale
import javax.inject.Inject
import server.Dispatcher
import server.IntHolder
import result.DataError
import result.DataResult
import result.Result
import io.reactivex.rxjava3.core.Single

class LoginUseCaseImpl : BaseLoginUseCaseImpl(), LoginUseCase {
    @Inject
    lateinit var mfaRepository: Dispatcher

    @Inject
    lateinit var pinRetryNumberRepository: IntHolder

    internal fun getAuth0PendingActions(
        username: String,
        password: String,
        mfaType: MfaType,
    ): Single<DataResult<LoginResponse, DataError>> = asDataResult<PendingActions>(loginRepository
        .lookupPair(username, password)
        .compose(threadingProvider.singleTransformer<Any>()))
        .flatMap(PendingActionsMapper(mfaType, this))

    internal fun getAuthenticators(mfaType: MfaType): Single<DataResult<LoginResponse, DataError>> {
        val userCredentials = tempUserRepository.getItemValue()
        return asDataResult<String>(mfaRepository
            .dispatchPair(userCredentials.username, userCredentials.password))
            .flatMap { result ->
                if (result.isSuccess) {
                    asDataResult<Any>(mfaRepository
                        .dispatch(result.data))
                        .flatMap(ModeResultMapper(mfaType))
                } else {
                    return@flatMap Single.just(DataResult<LoginResponse, DataError>(result.error))
                }
            }
    }

    private fun normalizeEnvironment(env: String): String {
        // Lowercasing with Locale.US comes first because replace is case-sensitive. For example,
        // "ApiHostQA.corp-api.example" becomes "qa". An input that leaves nothing becomes "prod".
        val normalized = env.lowercase(Locale.US).replace("apihost", "").replace(".corp-api.example", "")

        return if (normalized == "") "prod" else normalized
    }

    internal fun getSelfService(): Single<DataResult<LoginResponse, DataError>> {
        val session = currentSessionRepository.get()
        // The old token is cleared before the request, so a failed request leaves none behind.
        session.selfServiceToken = null
        session.showPassword = false
        return asDataResult<String>(loginRepository
            .findKey(currentSessionRepository.get().token))
            .flatMap { result ->
                if (result.isSuccess) {
                    currentSessionRepository.get().selfServiceToken = result.data
                    return@flatMap Single.just(DataResult<LoginResponse, DataError>(LoginResponse(MfaType.SQA_VERIFICATION)))
                } else {
                    return@flatMap Single.just(DataResult<LoginResponse, DataError>(result.error))
                }
            }
    }

    /**
     * Runs a sign-in reply through the post-login fetches (chainLoginResult) and hands it on as a
     * DataResult: the reply on success, the repository's ErrorEntity (a DataError) on failure.
     */
    /**
     * The repositories emit result.Result; the login chain hands on DataResult: the data as it
     * is, or the failure's ErrorEntity as the DataError.
     */
    internal fun <T> asDataResult(single: Single<*>): Single<DataResult<T, DataError>> =
        (single as Single<Result<*>>).map { result ->
            if (result.isSuccess) DataResult<T, DataError>(result.data as T)
            else DataResult<T, DataError>(result.error as DataError)
        }

    internal fun validatePostLogin(loginResponse: Single<*>): Single<DataResult<LoginResponse, DataError>> =
        chainLoginResult(loginResponse as Single<Result<*>>).map { result ->
            if (result.isSuccess) DataResult<LoginResponse, DataError>(result.data as LoginResponse)
            else DataResult<LoginResponse, DataError>(result.error as DataError)
        }

    private fun getV5PostUserProfileData(
        username: String,
        password: String,
        applicant: Boolean,
        agent: Boolean,
    ): Single<DataResult<LoginResponse, DataError>> = validatePostLogin(
        loginRepository
            .connect("$username:$password", applicant, agent)
            .compose(threadingProvider.singleTransformer<Any>()),
    ).doOnSuccess { loginResponse ->
        if (loginResponse.isSuccess && loginResponse.data.source != null) {
            twoFaAuthRepository.setSessionFlag(null)
            clearLoginIfUsernameChanged(loginResponse.data.source!!.username)
        } else if (loginResponse.isSuccess && loginResponse.data.status != null) {
            twoFaAuthRepository.setSessionState(TwoFaState(loginResponse.data.status!!, null, null))
        }
    }

    internal fun loginForNoMfa(): Single<DataResult<LoginResponse, DataError>> {
        val cred = tempUserRepository.getItemValue()
        return asDataResult<AuthTokens>(loginRepository
            .authenticate(cred.username, cred.password, true))
            .flatMap(NoMfaLoginHandler(this))
    }

    override fun isPasswordShown(): Boolean = currentSessionRepository.get().showPassword

    override fun resetPin() {
        // hasPin reports false afterwards because it checks for an empty pin.
        savePin("")
        resetLoginState()
    }

    private fun resetLoginState() {
        saveLoginSettings(loginRepository.getLoginSettingsSnapshot())
        updateLoginSetup(false)
    }

    override fun fetchLoginConfiguration(): Single<*> = loginRepository.getStatus().compose(threadingProvider.singleTransformer<Any>())

    override fun setHostName(hostName: String) {
        serverRepository.setLabel(hostName)
    }

    /**
     * Checks run in this order: length, then at least 4 distinct digits, then runs. "123456" fails
     * on the run check; "112233" fails with only 3 distinct digits; "123856" is valid.
     */
    override fun validateNewPin(pin: String): PinCreationResult {
        val nums = pin.toList()
        // Value of the previous digit, -1 when there are no digits
        var currentType = if (nums.isNotEmpty()) nums.first().digitToInt() else -1

        // Check if the PIN has exactly 6 digits
        if (pin.length != 6) return PinCreationResult.INVALID_NUMBER_OF_DIGITS

        // Check at least 4 distinct elements are in the array
        val distinctNums = nums.distinct()
        if (distinctNums.size < 4) return PinCreationResult.INVALID_NUMBER_OF_DISTINCT_NUMBERS

        // Check for at most 3 ascending or descending consecutive digits
        var consecutiveCount = 1
        var oppositeCount = 1

        // The first pass compares the first digit with itself, so both counts stay at 1. A step up
        // resets the descending count, and a step down resets the ascending count.
        for (digit in nums) {
            if (currentType == digit.digitToInt() - 1) {
                consecutiveCount++
                oppositeCount = 1
                if (consecutiveCount > 3) return PinCreationResult.TOO_MANY_SEQUENTIAL_NUMBERS
            } else if (currentType == digit.digitToInt() + 1) {
                oppositeCount++
                consecutiveCount = 1
                if (oppositeCount > 3) return PinCreationResult.TOO_MANY_SEQUENTIAL_NUMBERS
            } else {
                consecutiveCount = 1
                oppositeCount = 1
            }
            currentType = digit.digitToInt()
        }

        return PinCreationResult.VALID_PIN
    }

    override fun getSavedPin(): String = String(loginRepository.getLoginSettingsSnapshot().pin)

    override fun getTempUser(): UserCredentials? = tempUserRepository.getItemValue()

    override fun getLoginGovAuthUrl(loginGovAuthMode: LoginGov.AuthMode): String {
        val authResponse: LoginGovConfig = loginRepository.getLoginConfig()
        val govAuthURL: String = authResponse.authorizeEndpoint
        val queryParams =
            listOf(
                Pair("acr_values", loginGovAuthMode.acrValues),
                Pair("client_id", authResponse.clientId),
                Pair("redirect_uri", authResponse.redirectUri),
                Pair("response_type", "code"),
                Pair("scope", loginGovAuthMode.scope),
                Pair("code_challenge", PkceHelper.codeChallenge()),
                Pair("code_challenge_method", "S256"),
                Pair("state", PkceHelper.state()),
                Pair("nonce", PkceHelper.nonce()),
                Pair("prompt", "select_account"),
            )
        // toMap keeps insertion order. A repeated key would keep only its last value.
        val queryString = queryParams.toMap().map { "${it.key}=${it.value}" }.joinToString("&")
        return "$govAuthURL?$queryString"
    }

    override fun isBiometricsLoginAvailable(): Boolean {
        val settings = loginRepository.getLoginSettings()
        // This is false when no login settings are stored.
        return settings?.isBiometricsEnabled == true && featuresAvailableProvider.isBiometricLoginEnabled() && !hasBiometricsChanged()
    }

    override fun login(
        username: String,
        password: String,
        applicant: Boolean,
        agent: Boolean,
    ): Single<DataResult<LoginResponse, DataError>> {
        // The credentials are stored before branching because loginForNoMfa and getAuthenticators
        // read them back from tempUserRepository later in the chain.
        twoFaAuthRepository.reset()
        loginRepository.setLoginOptions(Password(password.toCharArray()))
        tempUserRepository.setItemValue(UserCredentials(username, password))
        return if (isAuth0LoginEnabled()) {
            asDataResult<AuthTokens>(loginRepository
                .authenticate(username, password, false)
                .compose(threadingProvider.singleTransformer<Any>()))
                .flatMap(LoginResponseHandler.TokensHandler(this))
        } else {
            getV5PostUserProfileData(username, password, applicant, agent)
        }
    }

    override fun loginWithGov(govAccessToken: String): Single<DataResult<LoginResponse, DataError>> =
        validatePostLogin(
            loginRepository
                .verifyKey(govAccessToken)
                .compose(threadingProvider.singleTransformer<Any>()),
        )

    override fun getLoginGovToken(govAuthCode: String): Single<*> {
        return loginRepository
            .submitLogin(
                TokenRequest(
                    govAuthCode,
                    PkceHelper.codeVerifier(),
                    PkceHelper.redirectUri(),
                    "authorization_code",
                ),
            ).compose(threadingProvider.singleTransformer<Any>())
    }

    override fun forgotUsername(emailAddress: String): Single<*> = loginRepository.lookupName(emailAddress)

    override fun checkPin(pin: String): PinCheckResult {
        val savedPin = loginRepository.getLoginSettings()?.pin ?: charArrayOf()

        if (String(savedPin) == pin) {
            return PinCheckResult.PIN_VALID
        } else {
            // The failure count is kept across calls. The third failure in a row resets it, so the
            // next failure counts as 1 again.
            val totalPinAttempts = pinRetryNumberRepository.get() + 1
            pinRetryNumberRepository.setValue(totalPinAttempts)
            if (totalPinAttempts >=
                3
            ) {
                pinRetryNumberRepository.reset()
                return PinCheckResult.PIN_TOO_MANY_ATTEMPTS
            } else {
                return PinCheckResult.PIN_NOT_MATCHING
            }
        }
    }

    override fun resetLoginSettings() {
        resetLoginState()
    }

    override fun isLoggedIn(): Boolean = loginRepository.isVerified()

    /**
     * This throws if no self-service request has succeeded since the token was last cleared.
     */
    override fun getSelfServiceToken(): String = currentSessionRepository.get().selfServiceToken!!

    override fun savePin(pin: String) {
        val loginSettingsEntity = loginRepository.getLoginSettingsSnapshot()
        val loginSettings = loginRepository.getLoginSettings()
        // The existing biometrics flag is kept, and is false when no settings are stored. The pin,
        // username and password are overwritten.
        loginSettingsEntity.setBiometricsEnabled(loginSettings?.isBiometricsEnabled == true)
        loginSettingsEntity.setPin(pin.toCharArray())
        loginSettingsEntity.setUsername((loginRepository.getUserName().toCharArray()))
        loginSettingsEntity.setPassword(currentSessionRepository.get().password)
        loginRepository.updateLoginSettings(loginSettingsEntity)
    }

    override fun toggleAuth0(): Boolean {
        loginRepository.setActive(!loginRepository.isEnabled())
        // The returned value is read back after the write.
        return loginRepository.isEnabled()
    }

    override fun isSelfServiceEnabled(): Boolean = featuresAvailableProvider.isSelfServiceEnabled()

    override fun isAuth0Available(): Boolean = featuresAvailableProvider.isAuth0Available()

    override fun isLoginGovEnabled(): Boolean = featuresAvailableProvider.isLoginGovEnabled()

    override fun hasPin(): Boolean {
        val pin = loginRepository.getLoginSettings()?.pin
        return pin != null && pin.isNotEmpty()
    }

    override fun isAuth0LoginEnabled() = featuresAvailableProvider.isAuth0Available() && loginRepository.isEnabled()

    override fun clearPin() {
        // This does nothing when no settings are stored.
        loginRepository.getLoginSettings()?.run {
            this.pin = charArrayOf()
            saveLoginSettings(this)
        }
    }

    override fun getSavedCredentials(): Pair<String, String>? {
        val username = getLoginSettings()?.username
        val password = getLoginSettings()?.password
        // Both values must be present and non-empty. Otherwise the result is null.
        return if (username != null && username.isNotEmpty() && password != null && password.isNotEmpty()) {
            Pair(String(username), String(password))
        } else {
            null
        }
    }

    override fun getUsername(): String = loginRepository.getUserName()

    override fun isUserSaved(): Boolean = loginRepository.checkAvailable()

    override fun getSupportUrl(): String = clientConfigurationRepository.get().supportUrl

    override fun setShowPassword(showPassword: Boolean) {
        currentSessionRepository.get().showPassword = showPassword
    }

    override fun getLoginGovHelpUrl(): String = loginRepository.getLoginConfig().helpUrl

    override fun getLoginGovSignUpUrl(): String = loginRepository.getLoginConfig().signUpUrl

    override fun getWebUrl(): String {
        val base = appRepository.getUrlFormat()
        return if (base.isNotEmpty()) {
            val environment = normalizeEnvironment(serverRepository.getName())
            // With more than two segments, only the first three are kept: "com.a.b.dev" becomes
            // "com.a.b". Otherwise only the first is kept: "com.a" becomes "com".
            val appIdWithSuffix = appRepository.getApplicationId().split(".").toTypedArray()
            val appId = appIdWithSuffix[0] + (if (appIdWithSuffix.size > 2) ".${appIdWithSuffix[1]}.${appIdWithSuffix[2]}" else "")

            // The format string gets the app id first and the environment second.
            String.format(base, appId, environment)
        } else {
            appRepository.getApplicationId()
        }
    }
}
