/*
 * Success callback that copies a Result's data into the first slot of the cached pair. It reads
 * the current pair, replaces only first and writes it back, so second is kept.
 */
package com.elrifen.b_adapter.repository.claims_and_activity

import com.elrifen.d_entity.bean.ActivityTransactions
import result.Result
import io.reactivex.rxjava3.functions.Consumer

internal class ReceiptsFetchResultConsumer(
    val repository: ClaimsAndActivityRepositoryImpl
): Consumer<Any?> {

    override fun accept(
        result: Any?
    ) {
        try {
            repository.claimsAndActivityVolatileStorage.run {
                get().apply {
                    // Null data empties the slot.
                    first = (result as Result<*>).data as ActivityTransactions?
                }.also {
                    setBean(it)
                }
            }
        } catch (ignored: ClaimsAndActivityRepositoryImpl.ReceiptsFetchException) {
        }
    }
}
