package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import O7.Result
import y8.q_2
import y8.u_2

internal class LoginResponseHandler(
    private val result: Result,
    private val loginUseCase: BaseLoginUseCaseImpl
) : h_2<Result, u_2<Result>> {

    override fun apply(
        loginResponseEntityResultEntity: Result
    ): u_2<Result> {
        return when (loginResponseEntityResultEntity.isSuccess) {
            true -> {
                // Prefer settings already on the bundle; only when absent are they looked up by
                // username, which requires source to be non-null.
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
                // A null detail or a false flag both fall to the plans-only branch.
                when (detail?.allowsPushNotification()) {
                    true -> {
                        // The selector ignores the three fetch results and yields the shared
                        // result.
                        q_2.z(
                            loginUseCase.safeDownloadEnrolledPlans(
                                result
                            ),
                            loginUseCase.safeFetchPushNotificationMessages(
                                result
                            ),
                            loginUseCase.safeFetchPushNotificationSettings(
                                result
                            ),
                            ConstantTripleSelector(
                                result
                            )
                        )
                    }
                    else -> {
                        loginUseCase.safeDownloadEnrolledPlans(result).m(
                            ReturnCapturedFunction(
                                result
                            )
                        )
                    }
                }
            }
            else -> {
                // A failed login response passes the result through without fetching anything.
                q_2.l(result)
            }
        }
    }
}
