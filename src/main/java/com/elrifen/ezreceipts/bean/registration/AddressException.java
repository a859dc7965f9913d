/*
 * Unchecked exception type, named in Address's catch clauses.
 */
package com.elrifen.ezreceipts.bean.registration;

public class AddressException extends RuntimeException {
}
