/*
 * Loads a map of strings to strings, wrapped in a Result, as an Rx Single.
 */
package usecase

import io.reactivex.rxjava3.core.Single

interface StatesUseCase {
    fun get(): Single<result.Result<Map<String, String>>>
}
