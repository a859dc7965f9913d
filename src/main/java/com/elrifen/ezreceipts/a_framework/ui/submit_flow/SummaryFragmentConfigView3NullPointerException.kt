/*
 * A plain open RuntimeException carrying no message and no cause.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

open class SummaryFragmentConfigView3NullPointerException : RuntimeException()
