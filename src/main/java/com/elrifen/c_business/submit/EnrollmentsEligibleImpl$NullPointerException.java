/*
 * An unchecked exception with no fields or constructors of its own.
 */
package com.elrifen.c_business.submit;

public class EnrollmentsEligibleImpl$NullPointerException extends RuntimeException {
}
