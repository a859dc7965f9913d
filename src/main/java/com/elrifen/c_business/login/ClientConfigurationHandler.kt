/*
 * Stores a client-configuration response as the header of the ClaimBundle inside the captured
 * result, or copies the response's error onto that result, and emits the captured result in both
 * cases.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.ClientConfiguration2
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class ClientConfigurationHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(clientConfigurationEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyClientConfiguration(clientConfigurationEntityResultEntity)

    fun applyClientConfiguration(
        clientConfigurationEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (clientConfigurationEntityResultEntity.isSuccess) {
            // The cast to ClientConfiguration2 runs only when result.data is non-null; a payload
            // of another type throws ClassCastException, which RxJava delivers downstream as an
            // error.
            true -> (result.data as ClaimBundle?)?.header =
                clientConfigurationEntityResultEntity.data as ClientConfiguration2
            false -> result.error = clientConfigurationEntityResultEntity.error
        }
        return Single.just(result)
    }
}
