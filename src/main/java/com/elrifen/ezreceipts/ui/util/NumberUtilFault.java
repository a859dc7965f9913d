/*
 * Unchecked exception type with an empty body and inherited behavior.
 */
package com.elrifen.ezreceipts.ui.util;

public class NumberUtilFault extends RuntimeException{
}
