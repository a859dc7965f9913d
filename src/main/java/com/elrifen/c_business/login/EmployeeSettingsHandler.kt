/*
 * Copies an employee-settings response into the toggles of the ClaimBundle held by the captured
 * result and emits that result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.FourToggles
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class EmployeeSettingsHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(employeeSettingsEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyEmployeeSettings(employeeSettingsEntityResultEntity)

    fun applyEmployeeSettings(
        employeeSettingsEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (employeeSettingsEntityResultEntity.isSuccess) {
            // A failed response changes nothing: its error is not copied, so the login chain goes
            // on with the toggles left as they were.
            true -> (result.data as ClaimBundle?)?.toggles =
                employeeSettingsEntityResultEntity.data as FourToggles
            else -> Unit
        }
        return Single.just(result)
    }
}
