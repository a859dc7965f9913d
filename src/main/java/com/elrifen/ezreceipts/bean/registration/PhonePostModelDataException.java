/*
 * Unchecked exception type, named in PhonePostModelData's catch clauses.
 */
package com.elrifen.ezreceipts.bean.registration;

public class PhonePostModelDataException extends RuntimeException {
}
