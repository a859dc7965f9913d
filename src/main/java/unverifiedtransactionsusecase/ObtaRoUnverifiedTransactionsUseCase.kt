/*
 * Declares the operations on unverified card transactions: a held list, a lookup by id, a fetch
 * whose list arrives inside a Result, and a reset. Every return type is nullable.
 */
package unverifiedtransactionsusecase

import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import result.Result

interface ObtaRoUnverifiedTransactionsUseCase {
    fun listUnverifiedTransactions(): List<UnverifiedCardTransactionEntity>?
    fun findTransactionById(id: Long): UnverifiedCardTransactionEntity?
    fun fetchUnverifiedCardTransactions(): Single<Result<List<UnverifiedCardTransactionEntity>>>?
    fun resetTransactions(): Completable?
}
