/*
 * Unchecked exception type adding no state or methods to RuntimeException.
 */
package com.elrifen.ezreceipts.ui.util;

public class StringUtilFault extends RuntimeException{
}
