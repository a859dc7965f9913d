/*
 * Unchecked exception with no members declared beyond those of RuntimeException.
 */
package com.elrifen.ezreceipts.ui.util;

public class OnSwipeTouchListenerFault extends RuntimeException{
}
