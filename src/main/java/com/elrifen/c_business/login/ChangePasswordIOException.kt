/*
 * Declares an open unchecked exception with no message, caught in the password-change flow.
 */
package com.elrifen.c_business.login

open class ChangePasswordIOException : RuntimeException()
