package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import O7.Result
import y8.q_2
import y8.u_2

internal class CfmsSettingsMapper(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(cfmsSettingsEntityResultEntity: Result): u_2<Result> =
        applyCfmsSettings(cfmsSettingsEntityResultEntity)

    fun applyCfmsSettings(
        cfmsSettingsEntityResultEntity: Result
    ): u_2<Result> {
        // On success the settings are stored on the bundle inside result.data, and a null bundle
        // skips the store silently. On failure the incoming error replaces result.error.
        when (cfmsSettingsEntityResultEntity.isSuccess) {
            true -> (result.data as ClaimBundle?)?.detail =
                cfmsSettingsEntityResultEntity.data as CfmsSettingsEntity
            false -> result.error =
                cfmsSettingsEntityResultEntity.error
        }
        return q_2.l(result)
    }
}
