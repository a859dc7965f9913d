/*
 * Copies each benefit card result into a CommuterCardData in input order, replacing null text
 * fields with empty strings. mapInput returns null only when the named parse exception is thrown.
 */
package app.mapping

import app.dto.BenefitCardResult
import com.elrifen.d_entity.bean.CommuterCardData
import com.elrifen.ezreceipts.a_framework.storage.mappers.CommuterBenefitCardToEntityResultMapper.ParseException

class CommuterBenefitCardMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { toCommuterBenefitCards(i as List<BenefitCardResult>) }
                                           catch(e: ParseException) { null }

    protected fun toCommuterBenefitCards(i: List<BenefitCardResult>): List<CommuterCardData> {
        val cards: MutableList<CommuterCardData> = mutableListOf()


        i.forEach {
            val commuterCard: BenefitCardResult = it
            val card: CommuterCardData = CommuterCardData()
            // cardId, active, default and balance are copied unchanged; only the text fields get
            // the empty-string fallback.
            card.cardId = commuterCard.cardId
            card.cardHolderName = commuterCard.cardHolderName ?: ""
            card.cardNumber = commuterCard.cardNumber ?: ""
            card.setActive(commuterCard.active)
            card.isDefault = commuterCard.default
            card.accountNumber = commuterCard.accountNumber ?: ""
            card.status = commuterCard.status ?: ""
            card.description = commuterCard.description ?: ""
            card.balance = commuterCard.balance
            card.note = commuterCard.note ?: ""
            cards.add(card)
        }

        // An empty input list gives an empty list.
        return cards
    }
}
