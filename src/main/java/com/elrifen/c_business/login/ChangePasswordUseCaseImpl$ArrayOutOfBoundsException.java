/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.elrifen.c_business.login;

public class ChangePasswordUseCaseImpl$ArrayOutOfBoundsException extends RuntimeException {
}
