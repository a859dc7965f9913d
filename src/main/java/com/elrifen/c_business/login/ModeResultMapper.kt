package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.LoginResponse
import com.elrifen.d_entity.bean.MfaType
import result.DataError
import result.DataResult
import y8.q_2
import y8.u_2

internal class ModeResultMapper(
    private val mfaType: MfaType
) : h_2<DataResult<*, DataError>, u_2<DataResult<LoginResponse, DataError>>> {

    /**
     * The payload of a successful result is discarded. The response carries the mfaType given at
     * construction.
     */
    override fun apply(modeResult: DataResult<*, DataError>): u_2<DataResult<LoginResponse, DataError>> {
        return if (modeResult.isSuccess) {
            q_2.l(DataResult(LoginResponse(mfaType)))
        } else {
            q_2.l(DataResult(modeResult.error))
        }
    }
}
