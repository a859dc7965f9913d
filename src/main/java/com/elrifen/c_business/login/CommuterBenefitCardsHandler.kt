package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import O7.Result
import y8.q_2
import y8.u_2

internal class CommuterBenefitCardsHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(commuterBenefitCards: Result): u_2<Result> =
        applyCommuterBenefitCards(commuterBenefitCards)

    fun applyCommuterBenefitCards(
        commuterBenefitCards: Result
    ): u_2<Result> {
        // Success sets settings.months from the list; if the bundle or its settings is null
        // nothing is stored. Failure records the error.
        when (commuterBenefitCards.isSuccess) {
            true -> (result.data as ClaimBundle?)?.settings
                ?.months = commuterBenefitCards.data as List<Nothing>
            false -> result.error = commuterBenefitCards.error
        }
        return q_2.l(result)
    }
}
