/*
 * Stores a settings response as the detail of the ClaimBundle held in the captured result, or
 * copies the response's error onto that result, then emits the captured result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class CfmsSettingsMapper(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(cfmsSettingsEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyCfmsSettings(cfmsSettingsEntityResultEntity)

    fun applyCfmsSettings(
        cfmsSettingsEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (cfmsSettingsEntityResultEntity.isSuccess) {
            // If result.data is null, the safe call skips both the assignment and its right side,
            // so no cast runs and nothing marks the result as failed.
            true -> (result.data as ClaimBundle?)?.detail =
                cfmsSettingsEntityResultEntity.data as CfmsSettingsEntity
            false -> result.error =
                cfmsSettingsEntityResultEntity.error
        }
        return Single.just(result)
    }
}
