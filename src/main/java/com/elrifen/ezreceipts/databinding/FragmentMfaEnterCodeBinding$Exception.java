/*
 * Declares an unchecked exception with no members of its own.
 */
package com.elrifen.ezreceipts.databinding;

public class FragmentMfaEnterCodeBinding$Exception extends RuntimeException {}
