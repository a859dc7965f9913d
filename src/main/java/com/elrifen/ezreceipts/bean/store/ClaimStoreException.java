/*
 * Unchecked exception that ClaimStore's add, getClaimSubTypes and getDAO catch.
 */
package com.elrifen.ezreceipts.bean.store;

public class ClaimStoreException extends RuntimeException {
}
