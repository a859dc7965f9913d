package com.elrifen.ezreceipts.comm;

/**
 * The claims-and-activity filter. The constant's name is what TransactionsRequest sends as
 * transactionType.
 */
public enum TransactionType {
    ALL_TRANSACTIONS,
    ALL_CLAIMS,
    ALL_NEED_CARD_RECEIPTS,
    ALL_PAYMENTS,
    ALL_NEED_RECEIPTS,
    ALL_HOLD_MY_RECEIPTS
}
