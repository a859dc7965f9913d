/*
 * Unchecked exception type with no members beyond RuntimeException's own.
 */
package com.elrifen.ezreceipts.ui.view;

public class PlanViewFault extends RuntimeException{
}
