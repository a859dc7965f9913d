package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.FourToggles
import O7.Result
import y8.q_2
import y8.u_2

internal class EmployeeSettingsHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(employeeSettingsEntityResultEntity: Result): u_2<Result> =
        applyEmployeeSettings(employeeSettingsEntityResultEntity)

    fun applyEmployeeSettings(
        employeeSettingsEntityResultEntity: Result
    ): u_2<Result> {
        // Unlike its siblings, a failure here is ignored: the toggles keep their prior value and
        // result.error stays as it was.
        when (employeeSettingsEntityResultEntity.isSuccess) {
            true -> (result.data as ClaimBundle?)?.toggles =
                employeeSettingsEntityResultEntity.data as FourToggles
            else -> Unit
        }
        return q_2.l(result)
    }
}
