package com.elrifen.c_business.login

import B8.f_2
import O7.Result

/**
 * Ignores all three inputs and always returns the captured result.
 */
internal class ConstantTripleSelector(private val result: Result) : f_2<Result, Result, Result, Result> {

    override fun apply(
        it1: Result,
        it2: Result,
        it3: Result
    ): Result {
        return result
    }
}
