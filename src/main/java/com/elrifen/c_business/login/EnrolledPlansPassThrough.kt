package com.elrifen.c_business.login

import B8.h_2
import O7.Result

internal class EnrolledPlansPassThrough(
    private val result: Result
) : h_2<Result, Result> {

    /**
     * Discards the incoming value and always returns the captured result.
     */
    override fun apply(
        it: Result
    ): Result {
        return result
    }
}
