/*
 * An unchecked exception type that adds nothing to RuntimeException itself.
 */
package com.elrifen.c_business.submit;

public class HcOrDcExpenseTypeValidationImpl$IOException extends RuntimeException {
}
