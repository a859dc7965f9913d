/*
 * Reads unverified card transactions from the injected Catalog store and requests fresh ones from
 * a URL that the configuration resolves by name. When a call throws the nested Exception, the
 * method returns null. listUnverifiedTransactions keeps only UnverifiedCardTransactionEntity
 * items, and findTransactionById searches that filtered list, so both see the same data.
 */
package com.elrifen.c_business.pick_and_process_hccr

import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import javax.inject.Inject
import unverifiedtransactionsusecase.ObtaRoUnverifiedTransactionsUseCase
import server.Catalog
import server.Holder3
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import result.Result

class ObtaRoUnverifiedTransactionsUseCaseImpl @Inject constructor(
) : ObtaRoUnverifiedTransactionsUseCase {

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    @Inject
    lateinit var unverifiedCardTransactionsRepository: Catalog

    override fun listUnverifiedTransactions(): List<UnverifiedCardTransactionEntity>? {
        return try {
            unverifiedCardTransactionsRepository.listCatalog()?.filterIsInstance<UnverifiedCardTransactionEntity>()
        } catch (exception: Exception) {
            null;
        }
    }

    override fun findTransactionById(id: Long): UnverifiedCardTransactionEntity? {
        // The list is filtered again on each call and then searched in order; the result is null
        // when the list is null or no id matches.
        return listUnverifiedTransactions()?.find { it.id == id }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchUnverifiedCardTransactions(): Single<Result<List<UnverifiedCardTransactionEntity>>>? {
        return try {
            // The URL comes from the configuration entry getUnverifiedCardTransactions. The cast
            // is unchecked, so the element types are not verified at runtime.
            unverifiedCardTransactionsRepository.findCatalog(clientConfigurationRepository.get().getUrl(name = "getUnverifiedCardTransactions")) as Single<Result<List<UnverifiedCardTransactionEntity>>>
        } catch (exception: Exception) {
            null;
        }
    }

    override fun resetTransactions(): Completable? {
        return try {
            unverifiedCardTransactionsRepository.reset()
        } catch (exception: Exception) {
            null;
        }
    }

    /**
     * Inside this class, Exception names this nested type, so each catch block above handles only
     * this type.
     */
    class Exception : RuntimeException()
}
