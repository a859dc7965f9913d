/*
 * Declares an unchecked exception; it inherits every member from RuntimeException.
 */
package com.elrifen.ezreceipts.databinding;

public class FragmentForgotPasswordBinding$ArrayOutOfBoundsException extends RuntimeException {}
