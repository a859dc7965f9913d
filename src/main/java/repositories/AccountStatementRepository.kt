/*
 * Declares fetching one page of an account statement between two ids and dates.
 */
package repositories

import io.reactivex.rxjava3.core.Single

interface AccountStatementRepository {
    fun fetchAccountStatement(url: String, fromId: Long, toId: Long, pageNumber: Int, accountStartDate: String, accountEndDate: String, offset: Int, limit: Int): Single<*>
}
