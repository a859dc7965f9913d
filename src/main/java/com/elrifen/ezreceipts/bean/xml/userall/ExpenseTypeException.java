/*
 * Unchecked exception with no members, named in ExpenseType's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class ExpenseTypeException extends RuntimeException {
}
