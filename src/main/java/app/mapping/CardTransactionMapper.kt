/*
 * Converts a raw result, expected to be a list of unverified card transaction DTOs, into
 * UnverifiedCardTransactionEntity objects, one per DTO, in the same order. mapInput delegates to
 * mapCardTransactions and turns a thrown instance of the imported NullPointerException type into
 * null.
 */
package app.mapping

import app.dto.UnverifiedCardTransactionDTO
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.UnverifiedCardTransactionsResultToEntityResultMapper.NullPointerException
import java.math.BigDecimal
import java.util.ArrayList

class CardTransactionMapper: BaseResultMapper() {
    override fun mapInput(input: Any?): Any? {

        return try {
            mapCardTransactions(input as List<UnverifiedCardTransactionDTO>?)
        }catch (e : NullPointerException) {
            null
        }
    }
    @Throws(NullPointerException::class)
    protected fun mapCardTransactions(cardTransactionDTO: List<UnverifiedCardTransactionDTO>? ): List<UnverifiedCardTransactionEntity>? {
        // A null list returns an empty list early, so this method never returns null itself;
        // otherwise the result is presized to the input, so three DTOs give capacity three.
        val list = ArrayList<UnverifiedCardTransactionEntity>(cardTransactionDTO?.size ?: return ArrayList())

        cardTransactionDTO.forEach {
            // Fields copy one to one except the amounts, which are wrapped by BigDecimal.valueOf,
            // and selected, which always starts false whatever the DTO holds.
            val entity = UnverifiedCardTransactionEntity(
                id = it.id,
                memberAccountId = it.memberAccountId,
                transactionAmount = BigDecimal.valueOf(it.transactionAmount),
                transactionDate = it.transactionDate,
                cardholderName = it.cardholderName,
                amountRecovered = BigDecimal.valueOf(it.amountRecovered),
                amountAdjudicated = BigDecimal.valueOf(it.amountAdjudicated),
                amountDue = BigDecimal.valueOf(it.amountDue),
                receiptAmountOrRepaymentNeeded = BigDecimal.valueOf(it.receiptAmountOrRepaymentNeeded),
                merchantName = it.merchantName,
                cardId = it.cardID,
                accountType = it.accountType,
                postDate = it.postDate,
                selected = false
            )
            list.add(entity)
        }
        return list
    }

}
