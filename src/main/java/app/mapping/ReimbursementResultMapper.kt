/*
 * Supplies BaseResultMapper's mapInput for reimbursement settings. It builds a ReimbursementEntity
 * from the DTO's header messages, the flags for showing and editing bank account details, the
 * reimbursement methods and the bank account details.
 */
package app.mapping

import app.dto.Headers
import app.dto.ReimbursementJsonDTO
import com.elrifen.d_entity.bean.BankAccountEntity
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.ReimbursementResultToEntityResultMapper.ParseException

class ReimbursementResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue((input as ReimbursementJsonDTO?)!!)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Copies each header's title and message into a HeaderEntity in input order; an empty list
     * gives an empty list.
     */
    private fun mapItems(list: List<Headers>): List<HeaderEntity> {
        val list1 = ArrayList<HeaderEntity>()
        for (header in list) {
            list1.add(HeaderEntity(header.title, header.message))
        }
        return list1
    }

    protected fun mapValue(inData: ReimbursementJsonDTO): ReimbursementEntity? {
        return try {
            // The two bank account flags are true only for the exact string "YES", so "yes", "NO"
            // or null give false. The bank details go into a BankAccountEntity in the order bank
            // name, account type, routing number, account number.
            ReimbursementEntity(mapItems(inData.header.headers),
                    "YES" == inData.showBankAccountDetailsOnClient, "YES" == inData.editBankAccountDetailsOnClient,
                    inData.commuterReimbursementMethod, BankAccountEntity(inData.bankAccountDetails.bankName,
                    inData.bankAccountDetails.accountType, inData.bankAccountDetails.routingNumber, inData.bankAccountDetails.accountNumber)
                    , inData.reimbursementMethod)
        } catch (e: ParseException) {
            null
        }
    }

}
