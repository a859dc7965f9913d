package com.elrifen.c_business.login

import B8.h_2
import O7.Result

internal class ReturnCapturedFunction(
    private val result: Result
) : h_2<Result, Result> {

    /**
     * The argument is discarded; the captured result is always returned.
     */
    override fun apply(
        result1: Result
    ): Result {
        return result
    }
}
