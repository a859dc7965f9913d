/*
 * Unchecked exception with an empty body, relying on inherited behavior.
 */
package com.elrifen.ezreceipts.ui.view;

public class RoundDrawableFault extends RuntimeException{
}
