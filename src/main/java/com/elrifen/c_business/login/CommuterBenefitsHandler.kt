package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.CommuterBenefitData
import O7.Result
import y8.q_2
import y8.u_2

internal class CommuterBenefitsHandler(
    private val result: Result,
    private val loginUseCase: BaseLoginUseCaseImpl
) : h_2<Result, u_2<Result>> {

    override fun apply(commuterBenefitsEntityResultEntity: Result): u_2<Result> =
        applyCommuterBenefits(commuterBenefitsEntityResultEntity)

    fun applyCommuterBenefits(
        commuterBenefitsEntityResultEntity: Result
    ): u_2<Result> {
        // On success the data lands in settings.header and the current-benefits fetch follows; a
        // null bundle or settings skips the store, not the fetch.
        return when (commuterBenefitsEntityResultEntity.isSuccess) {
            true -> {
                (result.data as ClaimBundle?)
                    ?.settings?.header = commuterBenefitsEntityResultEntity
                    .data as CommuterBenefitData
                loginUseCase.safeFetchCurrentCommuterBenefits(result)
            }
            else -> {
                // Failure stops the chain here.
                result.error = commuterBenefitsEntityResultEntity.error
                q_2.l(result)
            }
        }
    }
}
