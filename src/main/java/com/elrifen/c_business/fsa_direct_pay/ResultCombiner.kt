package com.elrifen.c_business.fsa_direct_pay

import io.reactivex.rxjava3.functions.BiFunction

import result.ErrorEntity
import result.Result

// Yields the second result when the first succeeded, otherwise a result carrying the first one's error
internal object ResultCombiner : BiFunction<Result<*>, Result<*>, Result<*>> {
    override fun apply(first: Result<*>, second: Result<*>): Result<*> {
        // A failed first result must carry ErrorEntity details, otherwise this throws.
        return if (first.isSuccess) second else Result<Any?>(first.getErrorDetails()!! as ErrorEntity)
    }
}
