/*
 * An empty RuntimeException subclass; a catch for Exception also catches it.
 */
package com.elrifen.ezreceipts.databinding;
public class DoneButtonBinding$Exception extends RuntimeException {}
