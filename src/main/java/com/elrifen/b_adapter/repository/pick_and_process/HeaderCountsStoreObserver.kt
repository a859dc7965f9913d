/*
 * Writes the ClaimCounts carried by each Result into the repository's header-count volatile
 * storage; accept casts the item and delegates to storeHeaderCounts.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import result.Result
import com.elrifen.d_entity.bean.ClaimCounts

internal class HeaderCountsStoreObserver(private val outer: ObtaRoRolloverClaimsRepositoryImpl) : Consumer<Any> {

    fun storeHeaderCounts(result: Result<*>) {
        // Null data is passed through as a null profile.
        this.outer.pnpRolloverClaimsHeadersCountVolatileStorage
                .setProfile(result.getData() as ClaimCounts?)
    }

    override fun accept(o: Any) {
        this.storeHeaderCounts(o as Result<*>)

    }
}
