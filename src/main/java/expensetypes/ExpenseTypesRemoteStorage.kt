/*
 * Fetches the expense types of one benefit type id from a URL, as an untyped Single.
 */
package expensetypes

import io.reactivex.rxjava3.core.Single

interface ExpenseTypesRemoteStorage {
    fun fetchExpenseTypes(benefitTypeId: Int, url: String): Single<*>
}
