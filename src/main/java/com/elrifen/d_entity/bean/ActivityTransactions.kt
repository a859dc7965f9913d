/*
 * Holds a list of transactions, a flag for whether more exist, and a timestamp.
 */
package com.elrifen.d_entity.bean

class ActivityTransactions @JvmOverloads constructor(
        var transactions: List<Transaction2>,
        val hasMore: Boolean,
        val timestamp: Long,
        private val pending: Boolean = false
)
