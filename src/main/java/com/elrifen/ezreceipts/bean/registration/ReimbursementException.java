/*
 * Unchecked exception type, named in Reimbursement's catch clauses.
 */
package com.elrifen.ezreceipts.bean.registration;

public class ReimbursementException extends RuntimeException {
}
