/*
 * Places a commuter-benefit-cards response into the months list of the ClaimBundle's settings
 * inside the captured result, or copies the response's error, then emits the captured result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class CommuterBenefitCardsHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(commuterBenefitCards: Result<*>): SingleSource<Result<*>> =
        applyCommuterBenefitCards(commuterBenefitCards)

    fun applyCommuterBenefitCards(
        commuterBenefitCards: Result<*>
    ): SingleSource<Result<*>> {
        when (commuterBenefitCards.isSuccess) {
            // Two safe calls guard this write: a null bundle or null settings silently drops the
            // list without recording any error.
            true -> (result.data as ClaimBundle?)?.settings
                ?.months = commuterBenefitCards.data as MutableList<Any>
            false -> result.error = commuterBenefitCards.error
        }
        return Single.just(result)
    }
}
