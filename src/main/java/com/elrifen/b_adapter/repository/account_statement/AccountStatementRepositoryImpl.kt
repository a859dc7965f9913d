/*
 * Hands account statement requests straight to the remote storage, passing the URL, id range,
 * page, date range, offset and limit in the same order and returning its untyped Single.
 */
package com.elrifen.b_adapter.repository.account_statement

import io.reactivex.rxjava3.core.Single
import repositories.AccountStatementRepository
import statements.AccountStatementRemoteStorage
import javax.inject.Inject

class AccountStatementRepositoryImpl : AccountStatementRepository {

    @Inject
    lateinit var accountStatementRemoteStorage: AccountStatementRemoteStorage

    override fun fetchAccountStatement(url: String, fromId: Long, toId: Long, pageNumber: Int, accountStartDate: String, accountEndDate: String, offset: Int, limit: Int): Single<*> {
        return accountStatementRemoteStorage.fetchAccountStatement(url, fromId, toId, pageNumber, accountStartDate, accountEndDate, offset, limit)
    }
}
