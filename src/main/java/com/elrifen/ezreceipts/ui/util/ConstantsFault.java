/*
 * Unchecked exception carrying no extra state; only the implicit no-argument constructor exists.
 */
package com.elrifen.ezreceipts.ui.util;

public class ConstantsFault extends RuntimeException{
}
