/*
 * Turns a login result into a Single that, on success, refreshes per-user local data and several
 * settings sets before handing the original result on. apply casts the untyped result and
 * delegates to map. map clears the user's stored repo, fetches client configuration on the io
 * scheduler and, if that fetch succeeds, records the admin flag, saves the repo, runs five fetches
 * together and finally calls applyLoginResponse. A failed configuration fetch becomes a result
 * carrying its error, and a failed or sourceless login is emitted unchanged. All data access goes
 * through the BaseLoginUseCaseImpl passed in.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.d_entity.bean.ClaimBundle
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class LoginResponseMapper(private val loginUseCase: BaseLoginUseCaseImpl) : Function<Result<*>, SingleSource<Result<*>>> {
    override fun apply(value: Result<*>): SingleSource<Result<*>>? {
        return try {
            // The generic cast is unchecked, so a result with other data only fails when its
            // fields are read later.
            map(value as Result<ClaimBundle>) as SingleSource<Result<*>>
        } catch (ignored: `BaseLoginUseCaseImpl$getPostUserProfileData$1$ArrayOutOfBoundsException`) {
            null
        }
    }

    fun map(loginResponse: Result<ClaimBundle>): SingleSource<*> {
        if (loginResponse.isSuccess) {
            if (loginResponse.data?.source != null) {
                // removeRepo runs at once when map is called, not when the returned Single is
                // subscribed, so the repo is cleared even if nobody subscribes.
                loginUseCase.userLocalDataRepository.removeRepo(loginResponse.data!!.source!!.username)

                return loginUseCase
                    .fetchClientConfigurationValue(loginResponse)
                    .subscribeOn(Schedulers.io())
                    .flatMap { fetchResult ->
                        try {
                            if (fetchResult.isSuccess) {
                                val repo = loginUseCase.userLocalDataRepository.findRepo(
                                    loginResponse.data!!.source!!.username
                                )
                                // Requires a non-null header; the admin flag from it is copied
                                // onto the repo looked up by the same username and then saved.
                                repo.admin = loginResponse.data.header!!.admin

                                loginUseCase.userLocalDataRepository.saveRepo(repo)

                                // zip subscribes to all five fetches and emits once every one has
                                // succeeded; if any fails, the whole chain fails and
                                // applyLoginResponse is never reached.
                                Single.zip(
                                    loginUseCase.fetchEmployeeAppSettings(loginResponse),
                                    loginUseCase.fetchEmployeeSettings(loginResponse),
                                    loginUseCase.fetchCommuterBenefits(loginResponse),
                                    loginUseCase.fetchCfmsSettingsChain(loginResponse),
                                    loginUseCase.fetchAppMessages(loginResponse),
                                    // the fetched results are not used; the login response is passed on
                                    { _, _, _, _, _ -> Single.just(loginResponse) })
                                    .map {
                                        try {
                                            // The response is checked again so that
                                            // applyLoginResponse only ever gets data that has
                                            // a source.
                                            if (loginResponse.isSuccess)
                                                if (loginResponse.data?.source != null)
                                                    loginUseCase.applyLoginResponse(loginResponse.data)

                                            // The zipped value is ignored here; the outer
                                            // loginResponse is what flows on to subscribers.
                                            loginResponse
                                        } catch (ignored: `BaseLoginUseCaseImpl$getPostUserProfileData$1$1$IOException`) {
                                            null
                                        }
                                    }
                            } else {
                                // A failed configuration fetch becomes a new result that holds
                                // only that fetch's error, so subscribers see the fetch failure
                                // and no login data.
                                Single.just(Result<ClaimBundle>(fetchResult.error as ErrorEntity))
                            }
                        } catch (ignored: `BaseLoginUseCaseImpl$getPostUserProfileData$1$ArrayOutOfBoundsException`) {
                            null
                        }
                    }
            }
        }

        // Failed logins and successful ones without a data source skip every fetch and are emitted
        // as they came.
        return Single.just(loginResponse)
    }
}
