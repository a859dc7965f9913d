/*
 * Declares an unchecked exception subclass with an empty body.
 */
package com.elrifen.c_business.submit;

public class WellnessValidationImpl$Exception extends RuntimeException {
}
