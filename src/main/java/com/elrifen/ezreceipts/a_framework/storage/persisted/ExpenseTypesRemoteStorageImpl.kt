/*
 * Retrieves expense types for a benefit type id by calling the transaction API's updateTransaction
 * with the id wrapped in a BenefitType. The call only runs when
 * DateFormatter.ConfigHolder.isReady() is true; otherwise Result(ErrorEntity(-2)) is emitted as a
 * value. The response goes through DefaultHttpRequest, then RetrofitErrorMapper, then
 * ExpenseTypesMapper.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.BenefitType
import result.ErrorEntity
import result.Result
import app.format.DateFormatter
import app.mapping.ExpenseTypesMapper
import expensetypes.ExpenseTypesRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Storage implementation for expense type retrieval.
 */
class ExpenseTypesRemoteStorageImpl : ExpenseTypesRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchExpenseTypes(benefitTypeId: Int, url: String): Single<*> {

        return when (DateFormatter.ConfigHolder.isReady()) {
            true -> {
                // benefitTypeId is widened from Int to Long (3 becomes 3L). The chain has no
                // subscribeOn, so it runs on whatever scheduler the subscriber uses.
                return apiEndpointProvider.getTransactionApi().updateTransaction(
                        BenefitType(benefitTypeId.toLong()), url)
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(ExpenseTypesMapper())
            }
            else -> {
                return Single.just<Result<String>>(Result<String>(ErrorEntity(-2)))
            }
        }
    }
}
