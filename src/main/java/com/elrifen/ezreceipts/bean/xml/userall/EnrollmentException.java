/*
 * Unchecked exception with no members, named in Enrollment's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class EnrollmentException extends RuntimeException {
}
