/*
 * Unchecked and empty; a catch for java.io.IOException does not see it.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process;
public class ObtaRoSummaryTransactionsViewHolder$providerTv$2$IOException extends RuntimeException {}
