/*
 * Replaces a successful page result with the whole cached claim list, which ClaimsPageMerger has
 * already updated, so callers get every loaded page. Failed results pass through unchanged.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import io.reactivex.rxjava3.functions.Function
import result.Result

internal class StoredHeaderResultMapper(private val outer: ObtaRoRolloverClaimsRepositoryImpl) : Function<Any, Any?> {

    override fun apply(o: Any): Any? {

        return mapResult(o as Result<*>)

    }

    fun mapResult(result: Result<*>): Result<*>? {
        if (result.isSuccess()) {
            return Result(this.outer.obtaRoRolloverClaimsVolatileStorage.get())
        }
        // Oops, something went wrong - return the original result
        return result

    }
}
