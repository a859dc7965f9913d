package payment

import app.presenter.model.ReimbursementPayout
import com.elrifen.d_entity.bean.PayMeSummaryEntity

/**
 * Turns a pay-me claim's summary into the payout the summary screen shows: the amount and
 * instructions, the reimbursement method, the mailing address and the bank account it goes to.
 */
object PaymentTranslator {

    /**
     * Null when there is no summary. Parts the profile lacks are left empty.
     */
    @JvmStatic
    fun translate(summary: PayMeSummaryEntity?): ReimbursementPayout? {
        if (summary == null) return null
        val reimbursement = summary.userProfile.benefitAccount
        val address = summary.userProfile.settings?.address
        val bankAccount = reimbursement?.bankAccount
        return ReimbursementPayout(
            summary.amount,
            summary.instructions,
            reimbursement?.methodCode ?: "",
            address?.let { listOf(it.street1, it.street2).filter(String::isNotEmpty).joinToString(" ") } ?: "",
            address?.let { "${it.city}, ${it.state} ${it.zip}" } ?: "",
            bankAccount?.bankName ?: "",
            bankAccount?.let { "${it.accountType} ${it.accountNumber}" } ?: ""
        )
    }
}
