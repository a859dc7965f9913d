/*
 * Decides which downloads follow a successful login response and merges them into one Single of
 * the captured result. It takes the settings detail from the ClaimBundle, falling back to a
 * repository lookup by username. It then fetches enrolled plans alone, or together with
 * push-notification messages and settings. The nested TokensHandler saves the access token into
 * the current session before requesting pending actions.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.Auth0TokenResponseEntity as AuthTokens
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import result.DataError
import result.DataResult
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class LoginResponseHandler(
    private val result: Result<*>,
    private val loginUseCase: BaseLoginUseCaseImpl
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(
        loginResponseEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        // A failed response is not copied onto the result; the captured result is emitted as is.
        return when (loginResponseEntityResultEntity.isSuccess) {
            true -> {
                val cfmsSettings =
                    (result.data as ClaimBundle?)?.detail
                val
                        detail =
                    when (cfmsSettings == null) {
                        true -> {
                            loginUseCase.cfmsSettingsRepository.findLink(
                                (result.data as ClaimBundle?)?.source!!.username
                            )
                        }
                        else -> {
                            (result.data as ClaimBundle?)?.detail
                        }
                    }
                // A null detail or a false answer both take the plans-only branch. For example,
                // looked-up settings that allow push run all three downloads through zip, which
                // fails if any one of them fails.
                when (detail?.allowsPushNotification()) {
                    true -> {
                        Single.zip(
                            loginUseCase.downloadEnrolledPlansAndDependencies(
                                result
                            ),
                            loginUseCase.fetchPushNotificationMessages(
                                result
                            ),
                            loginUseCase.fetchPushNotificationSettings(
                                result
                            ),
                            ConstantTripleSelector(
                                result
                            )
                        )
                    }
                    else -> {
                        // The plans download's own output is replaced by the captured result,
                        // matching what the zip branch emits.
                        loginUseCase.downloadEnrolledPlansAndDependencies(result).map(
                            ReturnCapturedFunction(
                                result
                            )
                        )
                    }
                }
            }
            else -> {
                Single.just(result)
            }
        }
    }

    /**
     * The token half of the login response handling: LoginUseCaseImpl's sign-in answer.
     */
    internal class TokensHandler(
        private val impl: LoginUseCaseImpl
    ) : Function<DataResult<AuthTokens, DataError>, SingleSource<DataResult<LoginResponse, DataError>>> {

        /**
         * On success the access token is saved into the current session before pending actions are
         * requested with the access token, ID token and mfa value; a null ID token throws. On
         * failure the error is rewrapped in a DataResult of the login-response type.
         */
        override fun apply(loginResponse: DataResult<AuthTokens, DataError>): SingleSource<DataResult<LoginResponse, DataError>> {
            return if (loginResponse.isSuccess) {
                val currentSession = impl.currentSessionRepository.get()
                currentSession.token = loginResponse.data.accessToken
                impl.currentSessionRepository.setHolder7(currentSession)

                impl.getAuth0PendingActions(
                    loginResponse.data.accessToken,
                    loginResponse.data.idToken!!,
                    loginResponse.data.mfa
                )
            } else {
                Single.just(DataResult(loginResponse.error))
            }
        }
    }
}
