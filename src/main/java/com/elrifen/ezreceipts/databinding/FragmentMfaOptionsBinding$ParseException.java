/*
 * An unchecked exception type relying entirely on RuntimeException's inherited behaviour.
 */
package com.elrifen.ezreceipts.databinding;

public class FragmentMfaOptionsBinding$ParseException extends RuntimeException {}
