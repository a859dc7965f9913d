/*
 * Mapping function that discards its input and returns the captured result, so a mapped stream
 * ends on that shared object.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import result.Result

internal class EnrolledPlansPassThrough(
    private val result: Result<*>
) : Function<Result<*>, Result<*>> {

    override fun apply(
        it: Result<*>
    ): Result<*> {
        return result
    }
}
