/*
 * Maps the second MFA dispatch result in getAuthenticators into a login reply. Success drops its
 * payload and emits a LoginResponse built only from the chosen mfaType, while failure forwards the
 * DataError unchanged.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle as LoginResponse
import com.elrifen.d_entity.bean.MfaType
import result.DataError
import result.DataResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class ModeResultMapper(
    private val mfaType: MfaType
) : Function<DataResult<*, DataError>, SingleSource<DataResult<LoginResponse, DataError>>> {

    override fun apply(modeResult: DataResult<*, DataError>): SingleSource<DataResult<LoginResponse, DataError>> {
        return if (modeResult.isSuccess) {
            Single.just(DataResult(LoginResponse(mfaType)))
        } else {
            Single.just(DataResult(modeResult.error))
        }
    }
}
