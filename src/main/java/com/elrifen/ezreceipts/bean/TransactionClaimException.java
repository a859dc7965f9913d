package com.elrifen.ezreceipts.bean;

/**
 * This is unchecked, so callers need not declare or catch it.
 */
public class TransactionClaimException extends RuntimeException {

}
