/*
 * Converts a commuter benefits result into CommuterBenefitData. Four YES flags become booleans,
 * and each account is copied with its eligibility, limits, transactions and non-null tags. An
 * account is kept when it has at least one limit or when hasNonDigitSuffix finds only digits at
 * the end of its number. mapInput casts its input and returns null only when the named mapper
 * exception is thrown.
 */
package app.mapping

import android.text.TextUtils
import app.dto.CommuterBenefitsResult
import app.dto.CommuterBenefitsResult.CommuterAccount
import app.dto.CommuterBenefitsResult.CommuterBenefitsData
import app.dto.CommuterBenefitsResult.Limit
import app.dto.CommuterBenefitsResult.Transaction
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.ezreceipts.a_framework.storage.mappers.CommuterBenefitsToEntityResultMapper

class CommuterBenefitsMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try{  toCommuterBenefits(i as CommuterBenefitsResult) }
                                           catch(e: CommuterBenefitsToEntityResultMapper.Exception) { null }

    /**
     * Checks the last four characters of the account number. "1234ABCD" ends in "ABCD" and gives
     * true, "12345678" gives false, and a number shorter than four characters always gives false.
     */
    private fun hasNonDigitSuffix(ca: CommuterBenefitData.CommuterAccount): Boolean {
        if(ca.accountNumber.length > 3) {
            val suffix:String = ca.accountNumber.substring(ca.accountNumber.length - 4)
            return !TextUtils.isDigitsOnly(suffix)
        }

        return false
    }

    protected fun toCommuterBenefits(i: CommuterBenefitsResult): CommuterBenefitData {
        val data: CommuterBenefitsData = i.data

        val cbd: CommuterBenefitData = CommuterBenefitData()
        // Each flag is true for YES in any letter case and false for any other value.
        cbd.setTransitEnabled("YES".equals(data.transitEnabled, ignoreCase = true))
        cbd.setParkingEnabled("YES".equals(data.parkingEnabled, ignoreCase = true))
        cbd.setVanpoolEnabled("YES".equals(data.vanpoolEnabled, ignoreCase = true))
        cbd.setDependentCareEnabled("YES".equals(data.dependentCareEnabled, ignoreCase = true))

        val accts: MutableList<CommuterBenefitData.CommuterAccount> = mutableListOf()

        data.accountsWrapper.accounts.forEach {
            val commuterAccount: CommuterAccount = it
            val commuterAcctRet: CommuterBenefitData.CommuterAccount = CommuterBenefitData.CommuterAccount()
            commuterAcctRet.setAccountNumber(commuterAccount.accountNumber)
            commuterAcctRet.setAccountType(commuterAccount.accountType)
            commuterAcctRet.setAccountId(commuterAccount.accountId)
            // Eligibility follows the same case-insensitive YES rule.
            commuterAcctRet.setEligible("YES".equals(commuterAccount.eligibility.eligible, ignoreCase = true))
            val mappedLimits: MutableList<CommuterBenefitData.CommuterAccount.Limit> = mutableListOf()
            commuterAccount.eligibility.limits.forEach {
                val limit: Limit = it
                val mappedLimit: CommuterBenefitData.CommuterAccount.Limit = CommuterBenefitData.CommuterAccount.Limit()
                mappedLimit.setType(limit.type)
                mappedLimit.setValue(limit.value)
                mappedLimits.add(mappedLimit)
            }
            commuterAcctRet.setLimits(mappedLimits)

            val mappedTxns: MutableList<CommuterBenefitData.CommuterAccount.Transaction> = mutableListOf()
            commuterAccount.transactions.forEach {
                val transaction: Transaction = it
                val mappedTxn: CommuterBenefitData.CommuterAccount.Transaction = CommuterBenefitData.CommuterAccount.Transaction()
                mappedTxn.setId(transaction.id)
                mappedTxn.setAmount(transaction.amount)
                mappedTxns.add(mappedTxn)
            }
            commuterAcctRet.setTransactions(mappedTxns)

            //Just pass the tags up as a list
            commuterAccount.tags.values.forEach {
                // Tags are taken from the map's values in its iteration order, skipping null
                // values; the keys are dropped.
                if(it != null) commuterAcctRet.tags.add(it)
            }

            //If the acct has at least one limit available to us from the api just add it
            if(commuterAcctRet.limits.isNotEmpty() || !hasNonDigitSuffix((commuterAcctRet)))
                accts.add(commuterAcctRet)
        }

        cbd.setAccounts(accts)

        return cbd
    }
}
