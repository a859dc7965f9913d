/*
 * Applies an employee app-settings response to login state and local storage. On success the flags
 * go into the ClaimBundle's indicators, and the stored user record for the source username gets
 * expired set from isFirst and is saved back. The username is then passed to the app repository's
 * setText. On failure the indicators become a fresh FourFlags and no error is copied, so the chain
 * continues as a success.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.FourFlags
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class EmployeeAppSettingsHandler(
    private val result: Result<*>,
    private val loginUseCase: BaseLoginUseCaseImpl
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(employeeAppSettingsEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyEmployeeAppSettings(employeeAppSettingsEntityResultEntity)

    fun applyEmployeeAppSettings(
        employeeAppSettingsEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (employeeAppSettingsEntityResultEntity.isSuccess) {
            true -> {
                (result.data as ClaimBundle?)?.indicators =
                    employeeAppSettingsEntityResultEntity.data as FourFlags
                val expired =
                    loginUseCase.userLocalDataRepository.findRepo(
                        (result.data as ClaimBundle).source!!.username
                    ).apply {
                        this.expired =
                            (employeeAppSettingsEntityResultEntity.data as FourFlags)
                                .isFirst
                    }
                loginUseCase.userLocalDataRepository.saveRepo(expired)
                loginUseCase.appRepository.setText(
                    (result.data as ClaimBundle).source!!.username
                )
            }
            false -> (result.data as ClaimBundle?)?.indicators = FourFlags()
        }
        return Single.just(result)
    }
}
