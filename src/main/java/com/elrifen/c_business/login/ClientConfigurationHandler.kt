package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.ClientConfiguration2
import O7.Result
import y8.q_2
import y8.u_2

internal class ClientConfigurationHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(clientConfigurationEntityResultEntity: Result): u_2<Result> =
        applyClientConfiguration(clientConfigurationEntityResultEntity)

    fun applyClientConfiguration(
        clientConfigurationEntityResultEntity: Result
    ): u_2<Result> {
        // Success writes the configuration into the bundle's header; a null bundle drops it
        // without error. Failure copies the error onto the shared result, leaving data untouched.
        when (clientConfigurationEntityResultEntity.isSuccess) {
            true -> (result.data as ClaimBundle?)?.header =
                clientConfigurationEntityResultEntity.data as ClientConfiguration2
            false -> result.error = clientConfigurationEntityResultEntity.error
        }
        return q_2.l(result)
    }
}
