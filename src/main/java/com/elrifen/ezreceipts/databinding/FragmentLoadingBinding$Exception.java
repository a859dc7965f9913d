/*
 * An empty unchecked exception; instances carry no message and no cause.
 */
package com.elrifen.ezreceipts.databinding;
public class FragmentLoadingBinding$Exception extends RuntimeException {}
