/*
 * Map function that drops its input and returns the captured result; LoginResponseHandler uses it
 * after the plans-only download.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import result.Result

internal class ReturnCapturedFunction(
    private val result: Result<*>
) : Function<Result<*>, Result<*>> {

    override fun apply(
        result1: Result<*>
    ): Result<*> {
        return result
    }
}
