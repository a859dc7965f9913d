/*
 * Holds a reimbursement's line items, review flags, label, category and note.
 */
package model

class Reimbursement2 {
    var lineItems: List<*>? = null

    var receiptRequired = false

    var reviewed = false

    var label: String? = null

    var category: BankAccount2? = null

    var note = ""
}
