package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import mapper.ClaimResultMapper
import mapper.PnpResultMapper
import mapper.TransactionResultMapper
import mapper.ValidationResultMapper
import app.format.ConfigHolder as NetworkMonitor
import request.ClaimItemRequest
import request.ClaimRequest
import request.DependentSummary
import request.PaymentRequest
import request.PnpClaimItemRequest
import request.TransactionIdRequest
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.PaymentService
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.PnpClaimItemEntity
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Every request first checks connectivity and returns an error Result without calling the API when
 * offline. apiEndpointProvider must be injected before any call, or the lateinit access throws.
 */
class PnpValidationRemoteStorageImpl : PaymentService {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun calculatePayment(url: String, pnpClaimItemEntities: List<PnpClaimItemEntity>, unverifiedCardTransactionsEntityList: List<UnverifiedCardTransactionEntity>, totalAmount: Double): Single<Result<*>> {
        // Only the ids of the unverified card transactions are sent.
        val transactions = unverifiedCardTransactionsEntityList.map { TransactionIdRequest(it.id) }
        val items = pnpClaimItemEntities.map { PnpClaimItemRequest(it.details.id, toEntity(it.primary)) }

        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable())
            Single.just(Result<Any>(ErrorEntity(-2)))
        else
            apiEndpointProvider.notificationApi.createRecord(url, PaymentRequest(items, transactions, totalAmount)).subscribeOn(Schedulers.io()).map(TransactionResultMapper()).onErrorReturn(RetrofitErrorMapper()::mapError).map(ClaimResultMapper())
    }

    override fun submitPayment(url: String, pnpClaimItemEntities: List<PnpClaimItemEntity>, totalAmount: Double, accountNumber: String, invoiceNumber: String, useDefaultCard: Boolean): Single<Result<*>> {

        val claimItems = pnpClaimItemEntities.map { ClaimItemRequest(it.details.id, it.amount.toDouble(), toEntity(it.primary)) }

        // Account and invoice numbers are sent only with the default card; otherwise they are left
        // out of the request.
        val request = if (useDefaultCard) {
            ClaimRequest(claimItems, null, totalAmount, accountNumber, invoiceNumber)
        } else {
            ClaimRequest(claimItems, totalAmount)
        }

        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable())
            Single.just(Result<Any>(ErrorEntity(-2)))
        else
            apiEndpointProvider.notificationApi.createClaim(url, request).subscribeOn(Schedulers.io()).map(ValidationResultMapper()).onErrorReturn(RetrofitErrorMapper()::mapError).map(PnpResultMapper())
    }

    /**
     * An item without a primary dependent is sent with a null summary rather than failing.
     */
    private fun toEntity(primary: DependentEntity?): DependentSummary? =
            if (primary == null) null else DependentSummary(primary.id, primary.firstName, primary.lastName, primary.relationshipCode)
}
