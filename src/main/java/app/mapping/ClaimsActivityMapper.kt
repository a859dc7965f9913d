/*
 * Converts a claims-and-activity response into ActivityTransactions. Each transaction DTO is
 * copied into a Transaction2 in input order, and the hold-my-receipts flag and total record count
 * are carried over. mapInput casts its input and returns null only when the named mapper exception
 * is thrown.
 */
package app.mapping

import android.text.TextUtils
import app.dto.ClaimsActivityTransaction
import app.dto.ClaimsAndActivityResponse
import com.elrifen.d_entity.bean.ActivityTransactions
import com.elrifen.d_entity.bean.Transaction2
import com.elrifen.ezreceipts.a_framework.storage.mappers.ClaimsAndActivityResultToEntityResultMapper.ArrayOutOfBoundsException

class ClaimsActivityMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try{toClaimsActivity(i as ClaimsAndActivityResponse)}
                                   catch(e: ArrayOutOfBoundsException) { null }


    protected fun toClaimsActivity(i: ClaimsAndActivityResponse): ActivityTransactions {
        val tList = ArrayList<Transaction2>()

        i.transactions.forEach {
            val claimActivityTransaction: ClaimsActivityTransaction = it
            val t: Transaction2 = Transaction2()
            t.benefitTypeId = claimActivityTransaction.benefitTypeId
            // claimStatusId is set only when present, so otherwise Transaction2 keeps its own
            // default.
            if (claimActivityTransaction.claimStatusId != null) t.setClaimStatusId(claimActivityTransaction.claimStatusId!!)
            t.detailTransactionType = claimActivityTransaction.detailTransactionType
            // Only the exact, case-sensitive string YES counts as true; yes or null give false.
            t.hasDetails = "YES" == claimActivityTransaction.hasDetails
            // An empty or null parent id becomes -1. Otherwise the text is parsed as a long, so
            // "42" gives 42 and non-numeric text throws NumberFormatException.
            t.parentTransactionId = if (TextUtils.isEmpty(claimActivityTransaction.parentTransactionId)) -1 else claimActivityTransaction.parentTransactionId.toLong()
            t.transactionAmount = claimActivityTransaction.transactionAmount.toDouble()
            t.transactionDescription = claimActivityTransaction.transactionDescription
            // The transaction id is parsed to a long in the same way, with no fallback for an
            // empty value.
            t.transactionId = claimActivityTransaction.transactionId.toLong()
            t.transactionPaymentStatus = claimActivityTransaction.transactionPaymentStatus
            t.transactionProcessedDate = claimActivityTransaction.transactionProcessedDate
            t.transactionServiceDate = claimActivityTransaction.transactionServiceDate
            t.transactionServiceDescription = claimActivityTransaction.transactionServiceDescription
            t.transactionStatus = claimActivityTransaction.transactionStatus
            t.transactionType = claimActivityTransaction.transactionType
            tList.add(t)
        }

        // As with hasDetails, the hold-my-receipts flag is true only for an exact YES.
        val activityTransactions: ActivityTransactions = ActivityTransactions(
                tList,
                "YES" == i.displayHoldMyReceipts,
                i.totalRecordCount)

        return activityTransactions
    }
}
