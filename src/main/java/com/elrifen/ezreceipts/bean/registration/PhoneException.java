/*
 * Unchecked exception type, named in Phone's catch clauses.
 */
package com.elrifen.ezreceipts.bean.registration;

public class PhoneException extends RuntimeException {
}
