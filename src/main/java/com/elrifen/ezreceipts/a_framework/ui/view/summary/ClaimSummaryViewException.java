/*
 * Unchecked exception type with no members of its own beyond RuntimeException.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.summary;

public class ClaimSummaryViewException extends RuntimeException {
}
