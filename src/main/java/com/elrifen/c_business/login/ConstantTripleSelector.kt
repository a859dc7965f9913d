/*
 * Zipper for a three-way Single.zip that ignores all three inputs and always returns the captured
 * result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function3
import result.Result

internal class ConstantTripleSelector(private val result: Result<*>) : Function3<Result<*>, Result<*>, Result<*>, Result<*>> {

    override fun apply(
        it1: Result<*>,
        it2: Result<*>,
        it3: Result<*>
    ): Result<*> {
        return result
    }
}
