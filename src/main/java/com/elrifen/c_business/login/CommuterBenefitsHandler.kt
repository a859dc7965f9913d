/*
 * Handles a commuter-benefits response as one step of a chain. On success it stores the payload as
 * the settings header and hands the captured result to the use case's current-benefits fetch. On
 * failure it records the error and stops there by emitting the captured result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.CommuterBenefitData
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class CommuterBenefitsHandler(
    private val result: Result<*>,
    private val loginUseCase: BaseLoginUseCaseImpl
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(commuterBenefitsEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyCommuterBenefits(commuterBenefitsEntityResultEntity)

    fun applyCommuterBenefits(
        commuterBenefitsEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        return when (commuterBenefitsEntityResultEntity.isSuccess) {
            true -> {
                (result.data as ClaimBundle?)
                    ?.settings?.header = commuterBenefitsEntityResultEntity
                    .data as CommuterBenefitData
                // The header is written before this call, so the follow-up fetch receives a result
                // that already carries it; that fetch's Single becomes this step's output.
                loginUseCase.fetchCurrentCommuterBenefits(result)
            }
            else -> {
                result.error = commuterBenefitsEntityResultEntity.error
                Single.just(result)
            }
        }
    }
}
