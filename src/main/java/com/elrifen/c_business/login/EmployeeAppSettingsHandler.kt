package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.FourFlags
import O7.Result
import y8.q_2
import y8.u_2

internal class EmployeeAppSettingsHandler(
    private val result: Result,
    private val loginUseCase: BaseLoginUseCaseImpl
) : h_2<Result, u_2<Result>> {

    override fun apply(employeeAppSettingsEntityResultEntity: Result): u_2<Result> =
        applyEmployeeAppSettings(employeeAppSettingsEntityResultEntity)

    fun applyEmployeeAppSettings(
        employeeAppSettingsEntityResultEntity: Result
    ): u_2<Result> {
        when (employeeAppSettingsEntityResultEntity.isSuccess) {
            true -> {
                (result.data as ClaimBundle?)?.indicators =
                    employeeAppSettingsEntityResultEntity.data as FourFlags
                // Persist the first flag as the local user's expired state; source must be
                // non-null and result.data must be a ClaimBundle here.
                val expired =
                    loginUseCase.userLocalDataRepository.findByUsername(
                        (result.data as ClaimBundle).source!!.username
                    ).apply {
                        this.expired =
                            (employeeAppSettingsEntityResultEntity.data as FourFlags)
                                .first
                    }
                loginUseCase.userLocalDataRepository.save(expired)
                // Runs after the save, keyed by the same username.
                loginUseCase.appRepository.clear(
                    (result.data as ClaimBundle).source!!.username
                )
            }
            // Failure falls back to default flags and leaves result.error unset.
            false -> (result.data as ClaimBundle?)?.indicators = FourFlags()
        }
        return q_2.l(result)
    }
}
