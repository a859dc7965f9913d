/*
 * Declares an unchecked exception type adding no fields, constructors or methods.
 */
package com.elrifen.ezreceipts.databinding;

public class FragmentChooseSecurityQuestionBinding$Exception extends RuntimeException {}
