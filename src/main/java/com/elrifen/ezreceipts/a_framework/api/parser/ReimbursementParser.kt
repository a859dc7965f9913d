/*
 * Reads the reimbursement element from an XmlPullParser into a Reimbursement2, walking parser
 * events in one loop and filling the result as matching tags appear. Title and message pairs are
 * gathered as Alert objects into a list that becomes the line items. Bank fields go into a
 * BankAccount2 that is stored as the category. The two flags are true only when their text is
 * exactly "YES".
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import model.Alert
import model.BankAccount2
import model.Reimbursement2
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the reimbursement element.
 */
class ReimbursementParser(parser: XmlPullParser) : TaggedXmlParser(parser, "reimbursement") {
    companion object {}

    override fun parseInternal(): Reimbursement2 {
        // These objects live outside the loop so that fields read on separate events land on the
        // same object until its end tag stores it.
        var bankAccount = BankAccount2()
        var headers = ArrayList<Alert>()
        var header = Alert()
        val reimbursement = Reimbursement2()

        // Stops at the end of the document or at this parser's own end tag
        while (parser.next() != XmlPullParser.END_DOCUMENT && (!isActive || !isEndTag(tagName))) {
                    if (isStartTag("headers")) {
                        // Each headers start tag begins a fresh list, so a later headers block
                        // replaces earlier alerts instead of adding to them.
                        headers = ArrayList()
                    } else if (isStartTag("header")) {
                        header = Alert()
                    } else if (isStartTag("title")) {
                        header.title = parser.nextText()
                    } else if (isStartTag("message")) {
                        header.message = parser.nextText()
                    } else if (isEndTag("header")) {
                        headers.add(header)
                    } else if (isEndTag("headers")) {
                        // Line items are set only when the headers end tag arrives; without that
                        // tag the field keeps its default.
                        reimbursement.lineItems = headers.toList()
                    } else if (isStartTag("showBankAccountDetailsOnClient")) {
                        // The comparison is case-sensitive, so "yes" or empty text gives false.
                        reimbursement.receiptRequired = "YES" == parser.nextText()
                    } else if (isStartTag("editBankAccountDetailsOnClient")) {
                        reimbursement.reviewed = "YES" == parser.nextText()
                    } else if (isStartTag("commuterReimbursementMethod")) {
                        reimbursement.label = parser.nextText()
                    } else if (isStartTag("reimbursementMethod")) {
                        reimbursement.note = parser.nextText()
                    } else if (isStartTag("bankAccountDetail")) {
                        bankAccount = BankAccount2()
                    } else if (isStartTag("bankName")) {
                        bankAccount.bankName = parser.nextText()
                    } else if (isStartTag("accountNumber")) {
                        bankAccount.accountNumber = parser.nextText()
                    } else if (isStartTag("routingNumber")) {
                        bankAccount.routingNumber = parser.nextText()
                    } else if (isStartTag("accountType")) {
                        bankAccount.accountType = parser.nextText()
                    } else if (isEndTag("bankAccountDetail")) {
                        reimbursement.category = bankAccount
                    }
            
        }
        return reimbursement
    }

    /**
     * Always reports valid, with no check of the parsed fields.
     */
    override fun isParsedDataValid(): Boolean
        = true
}
