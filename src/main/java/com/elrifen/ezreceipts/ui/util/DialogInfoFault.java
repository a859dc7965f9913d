/*
 * Unchecked exception with no added fields or methods of its own.
 */
package com.elrifen.ezreceipts.ui.util;

public class DialogInfoFault extends RuntimeException{
}
