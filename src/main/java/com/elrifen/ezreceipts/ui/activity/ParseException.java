/*
 * An unchecked exception type with no message or state of its own.
 */
package com.elrifen.ezreceipts.ui.activity;

public class ParseException extends RuntimeException {}
