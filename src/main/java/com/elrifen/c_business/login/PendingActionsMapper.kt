/*
 * Chooses the next sign-in step from the pending-actions reply. Any required entity sends the user
 * to self-service via getSelfService. With none, MfaType.YES goes through getAuthenticators,
 * MfaType.NO through loginForNoMfa, and any other type yields an empty LoginResponse. Errors are
 * forwarded unchanged, and each chosen Single gets the shared threading transformer.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import com.elrifen.d_entity.bean.MfaType
import com.elrifen.d_entity.bean.Auth0PendingActionsResponseEntity as PendingActions
import result.DataError
import result.DataResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class PendingActionsMapper(
    private val mfaType: MfaType,
    private val impl: LoginUseCaseImpl
) : Function<DataResult<PendingActions, DataError>, SingleSource<DataResult<LoginResponse, DataError>>> {

    override fun apply(response: DataResult<PendingActions, DataError>): SingleSource<DataResult<LoginResponse, DataError>> {
        if (response.isSuccess) {
            // A non-empty requireEntity takes priority over mfaType.
            if (response.data.requireEntity.isEmpty()) {
                return when (mfaType) {
                    MfaType.YES -> {
                        impl.getAuthenticators(mfaType).compose(impl.threadingProvider.singleTransformer())
                    }
                    MfaType.NO -> {
                        impl.loginForNoMfa().compose(impl.threadingProvider.singleTransformer())
                    }
                    else -> {
                        Single.just(DataResult(LoginResponse()))
                    }
                }
            } else {
                return impl.getSelfService().compose(impl.threadingProvider.singleTransformer())
            }
        } else {
            return Single.just(DataResult(response.error))
        }
    }
}
